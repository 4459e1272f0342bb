package com.cyrizo.a101.app.ui.profile.plus.viewmodel

import androidx.databinding.ObservableField
import base.BaseViewModel
import com.cyrizo.a101.app.ui.profile.plus.model.Transactions
import com.cyrizo.a101.app.ui.profile.plus.model.UsageStatistics
import javax.inject.Inject
import app.usage.UsageRepository

/**
 * Holds bindable state for the plus profile screen; each field starts empty, so layouts bound to
 * it must tolerate null until a value is set.
 */
class PlusViewModel @Inject constructor(
    private val plusRepository: UsageRepository
) : BaseViewModel() {

    val transactions: ObservableField<ArrayList<Transactions>> = ObservableField()
    val recentTransactions: ObservableField<ArrayList<Transactions>> = ObservableField()
    val pendingTransactions: ObservableField<ArrayList<Transactions>> = ObservableField()

    val usageStatistics: ObservableField<UsageStatistics> = ObservableField()
    val weeklyUsageStatistics: ObservableField<UsageStatistics> = ObservableField()
    val monthlyUsageStatistics: ObservableField<UsageStatistics> = ObservableField()

    /**
     * Each pair is shown as one label and value row, in list order.
     */
    val details: ObservableField<ArrayList<Pair<String, String>>> = ObservableField()

    val message: ObservableField<String> = ObservableField()
    val isLoading: ObservableField<Boolean> = ObservableField()
}
