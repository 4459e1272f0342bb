/*
 * Applies shopping-history resource states to the transaction view model, treating page 1
 * differently from later pages. Loading passes forceRefresh straight to showLoading. Success turns
 * it off and posts the payload. Failures show an error. On page 1, the loading field is cleared on
 * success and set again after a shown failure.
 */
package app.transactions

import app.network.Resource
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryResponse
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel
import kotlinx.coroutines.flow.FlowCollector

class TransactionsObserver(
    private val viewModel: TransactionViewModel,
    private val forceRefresh: Boolean
) : FlowCollector<Resource<ShoppingHistoryResponse>> {

    override suspend fun emit(value: Resource<ShoppingHistoryResponse>) {
        when (value) {
            is Resource.Loading -> viewModel.showLoading(forceRefresh)
            is Resource.Success -> {
                viewModel.showLoading(false)
                // Only page 1 touches the loading field; later pages leave it as it was.
                if (viewModel.pageCount == 1) {
                    viewModel.loading.set(false)
                }
                // A missing body or payload posts null.
                viewModel.shoppingHistory.postValue(value.data.body()?.payload)
            }
            is Resource.Fail -> {
                // A Fail with no friendly message shows nothing and leaves the loading field
                // unchanged, even on page 1.
                value.baseResponse.friendlyMessage?.let {
                    viewModel.showError(it, false)
                    if (viewModel.pageCount == 1) {
                        viewModel.loading.set(true)
                    }
                }
            }
            is Resource.Error -> {
                // Error always shows its throwable, then on page 1 sets loading just as a shown
                // Fail does.
                viewModel.showError(value.throwable, false)
                if (viewModel.pageCount == 1) {
                    viewModel.loading.set(true)
                }
            }
            else -> {
            }
        }
    }
}
