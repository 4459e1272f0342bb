/*
 * Fetches consent content from the auth service, using the contract's value as the id, and returns
 * the raw Retrofit response to NetworkBoundRepository.
 */
package app.register.usecase

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.register.model.ConsentResponse
import com.cyrizo.a101.app.utils.ContractContent
import retrofit2.Response as ApiResponse

class ConsentUseCase(
    private val factory: ConsentUseCaseFactory,
    private val tokenAnnotation: ContractContent?
) : NetworkBoundRepository<ConsentResponse>() {

    override suspend fun fetchRemote(): ApiResponse<ConsentResponse> {
        factory.a101MepRemoteDataSource.run {
            // The !! throws NullPointerException when tokenAnnotation or its value is null, so
            // callers must pass a contract holding a value.
            return authService.getConsent(id = tokenAnnotation?.value!!)
        }
    }
}
