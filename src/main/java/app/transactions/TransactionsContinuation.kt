/*
 * Requests the shopping history for the view model's current pageCount and hands each state to a
 * TransactionsObserver carrying forceRefresh.
 */
package app.transactions

import transactions.ShoppingHistoryRequest
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel

internal suspend fun TransactionViewModel.getShoppingHistories(forceRefresh: Boolean) {
    ShoppingHistoryRequest(repository, pageCount).asFlow().collect(TransactionsObserver(this, forceRefresh))
}
