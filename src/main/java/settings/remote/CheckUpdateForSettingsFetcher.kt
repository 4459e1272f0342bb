package settings.remote

import com.cyrizo.a101.app.ui.profile.settings.model.CheckUpdateForSettingsResponse
import app.network.NetworkBoundRepository
import retrofit2.Response
import app.update.request.CheckUpdateRequest

/**
 * [NetworkBoundRepository] extension.
 */
class CheckUpdateForSettingsFetcher(private val repository: SettingsRepository, private val platform: String, private val appVersion: String) :
    NetworkBoundRepository<CheckUpdateForSettingsResponse>() {

    /**
     * @return response of the API.
     */
    override suspend fun fetchRemote(): Response<CheckUpdateForSettingsResponse> {
        // The request carries the platform and appVersion passed to the constructor.
        return repository.a101MepRemoteDataSource.apiService.checkUpdateForSettings(CheckUpdateRequest(platform, appVersion))
    }
}
