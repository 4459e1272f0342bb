/*
 * Sends the caller's account request to the auth service's putAccount, authorized with the stored
 * access token, and returns the updated account response unchanged.
 */
package app.register.usecase

import app.network.NetworkBoundRepository
import account.AccountRequest as PutAccountRequest
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import retrofit2.Response as ApiResponse

class PutAccountUseCase(
    private val factory: PutAccountUseCaseFactory,
    private val request: PutAccountRequest
) : NetworkBoundRepository<AccountResponse>() {

    override suspend fun fetchRemote(): ApiResponse<AccountResponse> {
        factory.a101MepRemoteDataSource.run {
            // The token is read from the preference helper when the call runs, not when the use
            // case is built.
            return authService.putAccount(
                authorization = preferenceHelper.accessToken,
                request = request
            )
        }
    }
}
