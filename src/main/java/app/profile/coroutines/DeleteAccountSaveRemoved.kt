/*
 * Sends the chosen removal option and reason to the server and exposes the reply through
 * deleteEnabled. saveRemovedAccount reads selectedOption and selectedReason when it builds the
 * request, so both should be set before it runs. A null selectedOption sends a null option text. A
 * private collector handles each flow state, driving the delete-loading flag and the message
 * display on the view model.
 */
package app.profile.coroutines

import account.SaveRemovedAccountCall
import app.account.removal.SaveRemovedAccountRequest
import app.network.Resource
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemovedAccountResponse
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EmptyMethod")
object DeleteAccountSaveRemoved {

    /**
     * Save removed account
     */
    @JvmStatic
    suspend fun DeleteAccountViewModel.saveRemovedAccount() {
        // The request is built once, so changes to the selection made while the call runs are not
        // sent.
        SaveRemovedAccountCall(
            this.repository,
            SaveRemovedAccountRequest(
                this.selectedOption.value?.optionText,
                selectedReason
            )
        ).asFlow().collect(DeleteAccountSaveRemovedCollector(this))
    }


    private class DeleteAccountSaveRemovedCollector(private val model: DeleteAccountViewModel) :
        FlowCollector<Resource<RemovedAccountResponse>> {

        override suspend fun emit(value: Resource<RemovedAccountResponse>) {
            if (value is Resource.Loading) {
                model.setDeleteLoading(true)
            } else if (value is Resource.Success) {
                model.setDeleteLoading(false)
                // When the body is null, deleteEnabled is left unchanged.
                value.data.body()?.let {
                    model.deleteEnabled.postValue(it.payload!!)
                }
            } else if (value is Resource.Fail) {
                model.setDeleteLoading(true)
                value.baseResponse.friendlyMessage?.let {
                    model.showFriendlyMessage(it)
                }
            } else if (value is Resource.Error) {
                model.showError(value.throwable,true)
            } else if (value is Resource.IdentityError) {
                model.showIdentityError(true)
            }
        }
    }
}
