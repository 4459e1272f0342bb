package settings.remote

import com.cyrizo.a101.app.ui.profile.settings.model.CheckUpdateForSettingsResponse
import app.network.NetworkBoundRepository
import retrofit2.Response
import app.update.request.CheckUpdateRequest

/**
 * [NetworkBoundRepository] extension.
 */
class CheckUpdateForSettingsFetcher(private val repository: SettingsRepository, platform: String, appVersion: String) :
    NetworkBoundRepository<CheckUpdateForSettingsResponse>() {

    /**
     * @return response of the API.
     */
    override suspend fun fetchRemote(): Response<CheckUpdateForSettingsResponse> {
        // The request is built from fixed values; platform and appVersion are not read here.
        return repository.a101MepRemoteDataSource.apiService.checkUpdateForSettings(CheckUpdateRequest("android", "1.5.2"))
    }
}
