/*
 * Loads usage statistics through a fetcher built on the injected repository and publishes them
 * into observable fields that a data-bound layout reads. getPlus starts one collection of the
 * fetcher's flow in viewModelScope. Each Resource state updates isLoading, and only Success writes
 * the statistics, transaction lists, detail rows and message. Fail, Error and IdentityError go to
 * the base class's error helpers and leave these fields as they were.
 */
package com.cyrizo.a101.app.ui.profile.plus.viewmodel

import androidx.databinding.ObservableField
import base.BaseViewModel
import com.cyrizo.a101.app.ui.profile.plus.model.Transactions
import com.cyrizo.a101.app.ui.profile.plus.model.UsageStatistics
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.network.Resource
import app.usage.UsageDetailFetcher
import kotlinx.coroutines.launch
import app.usage.UsageRepository

class PlusViewModel @Inject constructor(
    private val plusRepository: UsageRepository
) : BaseViewModel() {

    /**
     * Every field starts out holding null and stays null until a Success with a payload arrives,
     * so bound views must cope with null.
     */
    @JvmField val transactions: ObservableField<ArrayList<Transactions>> = ObservableField()
    @JvmField val recentTransactions: ObservableField<ArrayList<Transactions>> = ObservableField()
    @JvmField val pendingTransactions: ObservableField<ArrayList<Transactions>> = ObservableField()

    @JvmField val usageStatistics: ObservableField<UsageStatistics> = ObservableField()
    @JvmField val weeklyUsageStatistics: ObservableField<UsageStatistics> = ObservableField()
    @JvmField val monthlyUsageStatistics: ObservableField<UsageStatistics> = ObservableField()

    /**
     * Ordered label and value rows, four per successful load.
     */
    @JvmField val details: ObservableField<ArrayList<Pair<String, String>>> = ObservableField()

    @JvmField val message: ObservableField<String> = ObservableField()
    @JvmField val isLoading: ObservableField<Boolean> = ObservableField()

    /** Loads the usage details: the all-times tab reads the plain fields, this month the recent/weekly ones, this year the pending/monthly ones. */
    fun getPlus() {
        // Each call launches a new collection, so calling getPlus twice runs two collectors that
        // both write the same fields. viewModelScope cancels them when the ViewModel is cleared.
        viewModelScope.launch {
            UsageDetailFetcher(plusRepository).asFlow().collect {
                when (it) {
                    is Resource.Loading -> isLoading.set(true)
                    is Resource.Success -> {
                        isLoading.set(false)
                        // A missing body or payload ends only this emission. Loading is already
                        // cleared, earlier values stay in place, and collection continues.
                        val payload = it.data.body()?.payload ?: return@collect
                        usageStatistics.set(payload.allTimeStatistics)
                        // A null statistics block sets both the statistics and its transaction
                        // list to null.
                        transactions.set(payload.allTimeStatistics?.transactions)
                        weeklyUsageStatistics.set(payload.thisMonthStatistics)
                        recentTransactions.set(payload.thisMonthStatistics?.transactions)
                        monthlyUsageStatistics.set(payload.thisYearStatistics)
                        pendingTransactions.set(payload.thisYearStatistics?.transactions)
                        // Missing texts become empty strings so all four rows are always present.
                        // The fourth row takes its label from the payload instead of a fixed
                        // string.
                        details.set(arrayListOf(
                            Pair("Üyelik tarihi", payload.accountCreatedDateText.orEmpty()),
                            Pair("En kazançlı ay", payload.mostProfitableMonthText.orEmpty()),
                            Pair("En kazançlı gün", payload.mostProfitableDayOfYearText.orEmpty()),
                            Pair(payload.savingsPerPurchaseLabelText.orEmpty(), payload.savingsPerPurchaseText.orEmpty())
                        ))
                        message.set(payload.savingsAchievedText)
                    }
                    is Resource.Fail -> {
                        isLoading.set(false)
                        // A Fail without a friendly message only clears the loading flag and shows
                        // nothing.
                        it.baseResponse.friendlyMessage?.let { message -> showError(message) }
                    }
                    is Resource.Error -> {
                        isLoading.set(false)
                        showError(it.throwable)
                    }
                    is Resource.IdentityError -> {
                        isLoading.set(false)
                        showIdentityError(true)
                    }
                }
            }
        }
    }
}
