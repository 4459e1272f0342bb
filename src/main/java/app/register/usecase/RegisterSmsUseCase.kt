/*
 * Registers an SMS request through the auth service with no authorization header, returning the
 * raw Retrofit response to NetworkBoundRepository.
 */
package app.register.usecase

import app.network.NetworkBoundRepository
import account.RegisterSmsRequest
import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import retrofit2.Response as ApiResponse

class RegisterSmsUseCase(
    private val factory: RegisterSmsUseCaseFactory,
    private val request: RegisterSmsRequest
) : NetworkBoundRepository<RegisterSmsResponse>() {

    override suspend fun fetchRemote(): ApiResponse<RegisterSmsResponse> {
        return factory.a101MepRemoteDataSource.authService.registerSms(request)
    }
}
