/*
 * Network-bound fetch of the settings from the campaign service, taking no parameters.
 */
package app.home

import com.cyrizo.a101.app.ui.splash.model.SettingsResponse
import app.network.NetworkBoundRepository
import retrofit2.Response

class SettingsFetcher(
    val repository: MainRepository
) : NetworkBoundRepository<SettingsResponse>() {

    override suspend fun fetchRemote(): Response<SettingsResponse> {
        return repository.dataSource.campaignService.getSettings()
    }
}
