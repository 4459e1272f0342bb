/*
 * Sends the SMS token confirmation through the auth service with no authorization header,
 * returning the raw Retrofit response as this NetworkBoundRepository's remote result.
 */
package app.register.usecase

import app.network.NetworkBoundRepository
import account.ConfirmSmsTokenRequest
import com.cyrizo.a101.app.ui.register.model.TokenResponse
import retrofit2.Response as ApiResponse

class ConfirmSmsTokenUseCase(
    private val factory: UserUseCaseFactory,
    private val smsToken: ConfirmSmsTokenRequest
) : NetworkBoundRepository<TokenResponse>() {

    override suspend fun fetchRemote(): ApiResponse<TokenResponse> {
        return factory.a101MepRemoteDataSource.authService.confirmSmsToken(smsToken)
    }
}
