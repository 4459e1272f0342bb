/*
 * Backs the balance screen. loadBalance runs loadQuestions in a coroutine and exposes an
 * observable list for data binding.
 */
package com.cyrizo.a101.app.ui.profile.balance

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import faq.SssItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import balance.BalanceFaqRepository as BalanceRepository
import balance.loadQuestions

class BalanceViewModel @Inject constructor(
    val balanceRepository: BalanceRepository
) : BaseViewModel() {

    @JvmField var transactions: ObservableField<ArrayList<SssItem>> = ObservableField()

    fun loadBalance() {
        // Runs in viewModelScope, so a call that is still pending is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {
            loadQuestions()
        }
    }

}
