/*
 * Registers an SMS request through the auth service with no authorization header, reaching the
 * data source through UserUseCaseFactory rather than RegisterSmsUseCaseFactory.
 */
package app.register.usecase

import app.network.NetworkBoundRepository
import account.RegisterSmsRequest
import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import retrofit2.Response as ApiResponse

class RegisterSmsFromSessionUseCase(
    private val factory: UserUseCaseFactory,
    private val request: RegisterSmsRequest
) : NetworkBoundRepository<RegisterSmsResponse>() {

    override suspend fun fetchRemote(): ApiResponse<RegisterSmsResponse> {
        factory.a101MepRemoteDataSource.run {
            // Same auth service call as RegisterSmsUseCase.
            return authService.registerSms(request = request)
        }
    }
}
