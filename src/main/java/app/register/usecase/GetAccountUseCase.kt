/*
 * Fetches the current account from the auth service and returns the raw Retrofit response to
 * NetworkBoundRepository.
 */
package app.register.usecase

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import retrofit2.Response as ApiResponse

class GetAccountUseCase(
    private val factory: UserUseCaseFactory
) : NetworkBoundRepository<AccountResponse>() {

    override suspend fun fetchRemote(): ApiResponse<AccountResponse> {
        factory.a101MepRemoteDataSource.run {
            // The access token is read from the preference helper at call time, so the latest
            // stored token is used.
            return authService.getAccount(
                authorization = preferenceHelper.accessToken
            )
        }
    }
}
