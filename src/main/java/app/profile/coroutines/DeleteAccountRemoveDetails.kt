/*
 * Loads the account-removal options for a DeleteAccountViewModel and stores them in
 * accountOptions. getRemoveAccountDetails collects the call's flow with a private collector and
 * suspends until the flow completes. Each emitted state updates the delete-loading flag, the
 * options or a message on that same view model.
 */
package app.profile.coroutines

import account.FetchRemovingAccountDetailsCall
import app.network.Resource
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountDetailResponse
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EmptyMethod")
object DeleteAccountRemoveDetails {


    @JvmStatic
    suspend fun DeleteAccountViewModel.getRemoveAccountDetails() {
        FetchRemovingAccountDetailsCall(repository)
            .asFlow()
            .collect(DeleteAccountRemoveDetailsCollector(this))
    }

    private class DeleteAccountRemoveDetailsCollector(private val model: DeleteAccountViewModel) :
        FlowCollector<Resource<RemoveAccountDetailResponse>> {

        override suspend fun emit(value: Resource<RemoveAccountDetailResponse>) {
            if (value is Resource.Loading) {
                model.setDeleteLoading(true)
            } else if (value is Resource.Success) {
                model.setDeleteLoading(false)
                value.data.body()?.payload?.let {
                    // Options are stored only when the list is non-empty, so an empty or missing
                    // list leaves any earlier options in accountOptions.
                    if (it.options?.isNotEmpty() == true) {
                        model.accountOptions.set(it.options)
                    }
                }
            } else if (value is Resource.Fail) {
                model.setDeleteLoading(true)
                value.baseResponse.friendlyMessage?.let {
                    model.showFriendlyMessage(it)
                }
            } else if (value is Resource.Error) {
                model.showError(value.throwable,true)
            } else if (value is Resource.IdentityError) {
                // Unlike the consent fetch, this collector also handles IdentityError.
                model.showIdentityError(true)
            }
        }
    }
}
