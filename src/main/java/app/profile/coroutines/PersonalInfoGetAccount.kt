/*
 * Fetches the account through the view model's repository and stores the response body in
 * accountResponse. getAccount collects the call's flow with a private collector and suspends until
 * the flow completes. Each state sets the loading flag or shows an error on the same
 * PersonalInfoViewModel. putAccount later reads the consent flags from the stored response.
 */
package app.profile.coroutines

import account.FetchAccountCall
import androidx.lifecycle.MutableLiveData
import app.network.Resource
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EmptyMethod")
object PersonalInfoGetAccount {

    /**
     * Get account by flow
     */
    @JvmStatic
    suspend fun PersonalInfoViewModel.getAccount() {
        FetchAccountCall(this.repository)
            .asFlow()
            .collect(PersonalInfoGetAccountCollector(this))
    }

    private class PersonalInfoGetAccountCollector(private val model: PersonalInfoViewModel) :
        FlowCollector<Resource<AccountResponse>> {

        override suspend fun emit(value: Resource<AccountResponse>) {
            if (value is Resource.Loading) {
                model.setLoading(true)
            } else if (value is Resource.Success) {
                // accountResponse is cast to MutableLiveData so the collector can write it.
                // Setting value directly needs emit to run on the main thread. A null body is
                // stored as null.
                model.setLoading(false)
                (model.accountResponse as MutableLiveData<AccountResponse?>).value = value.data.body()
            } else if (value is Resource.Fail) {
                // A Fail turns loading off.
                model.setLoading(false)
                value.baseResponse.friendlyMessage?.let {
                    model.showError(it)
                }
            } else if (value is Resource.Error) {
                model.showError(value.throwable,true)
            } else if (value is Resource.IdentityError) {
                model.showIdentityError(true)
            }
        }
    }
}
