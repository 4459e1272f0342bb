/*
 * Holds the contract, its title and its body as nullable observable fields for binding.
 * getContract launches the registerflow extension imported as loadContract in viewModelScope, so
 * the load stops when the view model is cleared.
 */
package com.cyrizo.a101.app.ui.register.viewmodel

import androidx.databinding.ObservableField
import app.register.usecase.ConsentUseCaseFactory as ShowContractRepository
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.utils.ContractContent
import base.BaseViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import registerflow.getContract as loadContract

class ShowContractViewModel @Inject constructor(
    val showContractRepository: ShowContractRepository,
    preferenceHelperImp: PreferenceHelperImp
): BaseViewModel() {
    /**
     * All three start null until set, so bindings must tolerate null.
     */
    var contract = ObservableField<ContractContent?>()
    @JvmField var contractTitle = ObservableField<String?>()
    @JvmField var contractBody = ObservableField<String?>()

    /** Fetches the chosen contract's title and text. */
    fun getContract() {
        viewModelScope.launch { loadContract() }
    }
}
