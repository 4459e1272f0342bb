package com.cyrizo.a101.app.ui.register.viewmodel

import androidx.databinding.ObservableField
import repository.ShowContractRepository
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.utils.ContractContent
import base.BaseViewModel
import javax.inject.Inject

/**
 * Holds contract title and body for binding; the preference helper is taken but not kept as a
 * field.
 */
class ShowContractViewModel @Inject constructor(
    val showContractRepository: ShowContractRepository,
    preferenceHelperImp: PreferenceHelperImp
): BaseViewModel() {
    var contract = ObservableField<ContractContent?>()
    var contractTitle = ObservableField<String?>()
    var contractBody = ObservableField<String?>()
}
