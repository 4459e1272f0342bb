/*
 * Network call that refreshes the session by sending the stored access token with the
 * refresh-token request. It returns the raw Retrofit response for NetworkBoundRepository to wrap.
 */
package app.splash.flow

import account.RefreshTokenRequest
import com.cyrizo.a101.app.ui.register.model.TokenResponse
import app.network.NetworkBoundRepository
import retrofit2.Response

class RefreshTokenCall(
    private val repository: AuthRepository,
    private val request: RefreshTokenRequest) :
    NetworkBoundRepository<TokenResponse>() {
    override suspend fun fetchRemote(): Response<TokenResponse> {
        return repository.a101MepRemoteDataSource.service.refreshToken(
            repository.a101MepRemoteDataSource.preferenceHelper.accessToken,
            request
        )
    }
}
