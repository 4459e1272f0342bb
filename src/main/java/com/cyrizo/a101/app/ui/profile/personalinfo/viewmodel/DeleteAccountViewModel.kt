package com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountOptions
import com.cyrizo.a101.app.ui.register.model.ConsentResponsePayload
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.SingleEventLiveData
import account.RemoveAccountRepository
import javax.inject.Inject

/**
 * Holds the state of the delete-account screen; no logic lives here, so selection and enabling
 * rules sit in whoever writes these fields.
 */
@HiltViewModel
class DeleteAccountViewModel @Inject constructor(val deleteAccountRepository: RemoveAccountRepository) : BaseViewModel() {
    var accountOptions = ObservableField<List<RemoveAccountOptions>>()
    var selectedOption = MutableLiveData<RemoveAccountOptions?>()
    var deleteEnabled = MutableLiveData<Boolean>()
    var consentPayload = SingleEventLiveData<ConsentResponsePayload>()
    /**
     * Starts empty, so a reason is only present once something assigns it.
     */
    var selectedReason = ""
}
