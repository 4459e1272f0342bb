/*
 * Asks the server whether a removed account already exists and reports the answer to
 * PersonalInfoViewModel through messageEvent. checkRemovedAccountExist collects the call's flow
 * with a private collector and suspends until it completes. A Success writes null to messageEvent.
 * A Fail flagged as isRemovedAccountAlreadyExistException writes its friendly message there
 * instead. Other states go to the loading flag or to the error displays.
 */
package app.profile.coroutines

import account.CheckRemovedAccountCall
import app.network.Resource
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemovedAccountResponse
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EmptyMethod")
object PersonalInfoCheckRemovedAccount {

    /**
     * Check removed account
     */
    @JvmStatic
    suspend fun PersonalInfoViewModel.checkRemovedAccountExist() {
        CheckRemovedAccountCall(repository)
            .asFlow()
            .collect(PersonalInfoCheckRemovedAccountCollector(this))
    }

    private class PersonalInfoCheckRemovedAccountCollector(private val model: PersonalInfoViewModel) :
        FlowCollector<Resource<RemovedAccountResponse>> {

        override suspend fun emit(value: Resource<RemovedAccountResponse>) {
            if (value is Resource.Loading) {
                model.setLoading(true)
            } else if (value is Resource.Success) {
                model.setLoading(false)
                model.messageEvent.value = null
            } else if (value is Resource.Fail) {
                model.setLoading(true)
                // Only the already-exists failure writes messageEvent and clears loading. Any
                // other Fail shows its friendly message, if present, through showError.
                if (value.baseResponse.isRemovedAccountAlreadyExistException) {
                    model.messageEvent.value = value.baseResponse.friendlyMessage
                    model.setLoading(false)
                } else {
                    value.baseResponse.friendlyMessage?.let {
                        model.showError(it)
                    }
                }
            } else if (value is Resource.Error) {
                model.showError(value.throwable,true)
            } else if (value is Resource.IdentityError) {
                model.showIdentityError(true)
            }
        }
    }
}
