/*
 * Loads transaction history and exposes it through observable fields for data binding.
 * getAllTransactions runs a fetcher for the current page inside viewModelScope and handles each
 * emitted Resource state: a success stores the payload, while failures, errors and identity errors
 * are passed to the base class's error handling. Shopping history loading is started through the
 * imported getShoppingHistories function in the same scope.
 */
package com.cyrizo.a101.app.ui.profile.transactions.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryResponsePayload
import com.cyrizo.a101.app.ui.profile.transactions.model.TransactionsHistoryResponsePayload
import base.BaseViewModel
import app.ui.SingleEventLiveData
import app.network.Resource
import kotlinx.coroutines.launch
import app.transactions.getShoppingHistories
import transactions.TransactionsHistoryFetcher as FetchTransactionsHistory
import transactions.ShoppingHistoryRepository
import javax.inject.Inject

class TransactionViewModel @Inject constructor(
    val repository: ShoppingHistoryRepository
) : BaseViewModel() {

    var transactionsHistory = ObservableField<TransactionsHistoryResponsePayload>()

    var shoppingHistory =
        SingleEventLiveData<ShoppingHistoryResponsePayload>()

    var loading = ObservableField<Boolean>()

    /**
     * Page number passed to the fetcher on each getAllTransactions call, starting at 1.
     */
    var page: Int = 1
    var pageCount: Int = 1

    fun getAllTransactions() {
        viewModelScope.launch {
            // Emissions are handled one at a time in order, and collect suspends until the flow
            // completes or viewModelScope is cancelled.
            FetchTransactionsHistory(repository, page).asFlow().collect {
                when (it) {
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        val transactionsHistoryResponse = it.data.body()
                        val payload = transactionsHistoryResponse?.payload

                        // A response without a payload leaves the shown history as it is.
                        payload?.let { transactionsHistory.set(it) }
                    }
                    is Resource.Fail -> {
                        // A Fail without a friendly message shows nothing to the user.
                        it.baseResponse.friendlyMessage?.let {
                            showError(it, false)
                        }
                    }

                    is Resource.Error -> {
                        showError(it.throwable, false)
                    }
                    is Resource.IdentityError -> {
                        // Identity errors pass true to the base class, unlike the false given with
                        // the other error paths.
                        showIdentityError(true)
                    }
                }
            }
        }
    }

    /**
     * forceRefresh is passed through unchanged, and the launched work is cancelled together with
     * the view model.
     */
    fun getShoppingTransactions(forceRefresh: Boolean) {
        viewModelScope.launch { getShoppingHistories(forceRefresh) }
    }
}
