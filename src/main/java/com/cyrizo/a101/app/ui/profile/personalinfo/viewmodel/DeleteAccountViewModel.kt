/*
 * Holds the account-removal screen's state: the option list, the selected option, a delete-enabled
 * flag, a one-shot consent payload and the reason text. Loading reasons and saving the removal
 * each launch an imported suspend call in viewModelScope, which is cancelled when the view model
 * is cleared.
 */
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.profile.coroutines.DeleteAccountRemoveDetails.getRemoveAccountDetails
import app.profile.coroutines.DeleteAccountSaveRemoved.saveRemovedAccount
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountPostModel

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(val repository: RemoveAccountRepository) : BaseViewModel() {
    @JvmField var accountOptions = ObservableField<List<RemoveAccountOptions>>()
    var selectedOption = MutableLiveData<RemoveAccountOptions?>()
    var deleteEnabled = MutableLiveData<Boolean>()
    var consentPayload = SingleEventLiveData<ConsentResponsePayload>()
    var selectedReason = ""

    /**
     * Lets callers toggle the loading state that BaseViewModel keeps.
     */
    fun setDeleteLoading(isLoading: Boolean) = setLoading(isLoading)

    fun getDeleteAccountRemovalReasons() {
        viewModelScope.launch { getRemoveAccountDetails() }
    }

    /** Sends the removal with the selected option's text and the description typed for it, if any. */
    fun deleteAccount(post: DeleteAccountPostModel? = null) {
        // Only a non-null description replaces selectedReason, and this runs before the launch
        // below. A null post or description keeps the earlier reason.
        post?.description?.let { selectedReason = it }
        viewModelScope.launch { saveRemovedAccount() }
    }
}
