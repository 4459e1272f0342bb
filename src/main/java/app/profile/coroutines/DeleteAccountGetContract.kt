/*
 * Fetches the consent text for ContractContent.KVKK and feeds each state of that request into a
 * DeleteAccountViewModel. getContract builds the call from the view model's repository, turns it
 * into a flow and collects it with a private collector, so it suspends until the flow completes.
 * Loading and Success drive the loading flag, Success publishes the consent payload, and Fail and
 * Error go to the view model's message and error display.
 */
package app.profile.coroutines

import account.FetchConsentCall
import app.network.Resource
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel
import com.cyrizo.a101.app.ui.register.model.ConsentResponse
import com.cyrizo.a101.app.utils.ContractContent
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EmptyMethod")
object DeleteAccountGetContract {

    /**
     * Getting consent by flow
     */
    @JvmStatic
    suspend fun DeleteAccountViewModel.getContract() {
        FetchConsentCall(repository, ContractContent.KVKK)
            .asFlow()
            .collect(DeleteAccountGetContractCollector(this))
    }

    private class DeleteAccountGetContractCollector(private val model: DeleteAccountViewModel) :
        FlowCollector<Resource<ConsentResponse>> {

        override suspend fun emit(value: Resource<ConsentResponse>) {
            if (value is Resource.Loading) {
                model.setLoading(true)
            } else if (value is Resource.Success) {
                model.setLoading(false)
                // A Success with no body or no payload only clears loading; consentPayload keeps
                // whatever it held before.
                value.data.body()?.payload?.let { consent ->
                    model.consentPayload.postValue(consent)
                }
            } else if (value is Resource.Fail) {
                value.baseResponse.friendlyMessage?.let { friendlyMessage ->
                    model.showFriendlyMessage(friendlyMessage,true)
                }
            } else if (value is Resource.Error) {
                model.showError(value.throwable,true)
            }
        }
    }
}
