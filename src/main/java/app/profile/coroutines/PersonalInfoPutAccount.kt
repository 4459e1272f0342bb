/*
 * Sends the edited personal details to the server and publishes the reply to accountResponseEvent.
 * putAccount builds an AccountRequest from the view model's firstName, lastName, title, email and
 * phone fields. It copies the consent flags from the last accountResponse, so getAccount should
 * have filled that first, or the flags are sent as null. A private collector then maps each flow
 * state to loading, the event or an error display.
 */
package app.profile.coroutines

import account.PutAccountCall
import androidx.lifecycle.MutableLiveData
import account.AccountRequest
import app.network.Resource
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EmptyMethod")
object PersonalInfoPutAccount {

    /**
     * Updating account parameters by flow
     */
    @JvmStatic
    suspend fun PersonalInfoViewModel.putAccount() {
        // Each field is read once, when the request is built, so edits made while the call is
        // running are not included.
        PutAccountCall(
            this.repository,
            AccountRequest(
                this.firstName.get(),
                this.lastName.get(),
                this.title.get(),
                this.email.get(),
                this.phone.get(),
                this.accountResponse.value?.payload?.newsletterConsent,
                this.accountResponse.value?.payload?.newsletterConsent,
                this.accountResponse.value?.payload?.callConsent,
                this.accountResponse.value?.payload?.mailConsent,
                this.accountResponse.value?.payload?.pushConsent
            )
        ).asFlow().collect(PersonalInfoPutAccountCollector(this))
    }

    private class PersonalInfoPutAccountCollector(private val model: PersonalInfoViewModel) :
        FlowCollector<Resource<AccountResponse>> {

        override suspend fun emit(value: Resource<AccountResponse>) {
            if (value is Resource.Loading) {
                model.setLoading(true)
            } else if (value is Resource.Success) {
                // The reply goes to accountResponseEvent, not accountResponse, so the account
                // stored by getAccount is not replaced here. The same cast and main-thread rule as
                // in getAccount apply.
                model.setLoading(false)
                (model.accountResponseEvent as MutableLiveData<AccountResponse?>).value = value.data.body()
            } else if (value is Resource.Fail) {
                value.baseResponse.friendlyMessage?.let {
                    model.showError(it)
                }
            } else if (value is Resource.Error) {
                model.showError(value.throwable)
            } else if (value is Resource.IdentityError) {
                model.showIdentityError(true)
            }
        }
    }
}
