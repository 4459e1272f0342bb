/*
 * Network call that fetches settings from the data source's settingsService and returns the raw
 * Retrofit response for asFlow to wrap.
 */
package app.splash.flow

import com.cyrizo.a101.app.ui.splash.model.SettingsResponse
import app.network.NetworkBoundRepository
import retrofit2.Response

class SettingsCall(private val repository: AuthRepository): NetworkBoundRepository<SettingsResponse>() {
    override suspend fun fetchRemote(): Response<SettingsResponse> {
        return repository.a101MepRemoteDataSource.settingsService.getSettings()
    }
}
