/*
 * Supplies the remote call that loads the user's consent definitions, authorised with the session
 * manager's current access token, for NetworkBoundRepository to wrap.
 */
package settings.remote

import com.cyrizo.a101.app.ui.profile.settings.model.ConsentDefinitionResponse
import app.network.NetworkBoundRepository
import retrofit2.Response

class ConsentDefinitionFetcher(private val repository: SettingsRepository) :
    NetworkBoundRepository<ConsentDefinitionResponse>() {

    override suspend fun fetchRemote(): Response<ConsentDefinitionResponse> {
        val remoteDataSource = repository.a101MepRemoteDataSource
        return remoteDataSource.apiService.getUserConsentDefinition(remoteDataSource.sessionManager.getAccessToken())
    }
}
