/*
 * Sends a consent definition body to the server with the session manager's current access token.
 * It is a NetworkBoundRepository whose fetchRemote returns the raw BaseResponse.
 */
package settings.remote

import com.cyrizo.a101.app.data.service.model.BaseResponse
import consent.ConsentDefinitionBody
import app.network.NetworkBoundRepository
import retrofit2.Response

class ConsentDefinitionPoster(
    private val repository: SettingsRepository,
    private val body: ConsentDefinitionBody
) : NetworkBoundRepository<BaseResponse>() {

    /**
     * The token is read on each call, not when the poster is built.
     */
    override suspend fun fetchRemote(): Response<BaseResponse> {
        val remoteDataSource = repository.a101MepRemoteDataSource
        return remoteDataSource.apiService.postUserConsentDefinition(
            remoteDataSource.sessionManager.getAccessToken(),
            this.body
        )
    }
}
