/*
 * Fetches consent content from the auth service, keyed by the value of the given ContractContent
 * rather than by an access token.
 */
package account

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.register.model.ConsentResponse
import com.cyrizo.a101.app.utils.ContractContent

class FetchConsentCall(val repository: RemoveAccountRepository, val authAnnotation: ContractContent?) :
    NetworkBoundRepository<ConsentResponse>() {
    /**
     * The !! throws a NullPointerException when authAnnotation or its value is null.
     */
    override suspend fun fetchRemote() =
        repository.remoteDataSource.authService.getConsent(authAnnotation?.value!!)
}
