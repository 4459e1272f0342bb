package app.splash.flow

import com.cyrizo.a101.app.ui.common.components.updates.models.CheckUpdateResponse
import app.network.NetworkBoundRepository
import retrofit2.Response
import app.update.request.CheckUpdateRequest

class CheckUpdateCall(
    private val repository: AuthRepository,
    platform: String,
    version: String): NetworkBoundRepository<CheckUpdateResponse>() {
    // The request always carries fixed platform and version values; the constructor arguments are not used.
    override suspend fun fetchRemote(): Response<CheckUpdateResponse> {
        // Version checked is fixed, so app version changes need this string updated too.
        return repository.a101MepRemoteDataSource.service.checkUpdate(
            CheckUpdateRequest("android", "1.5.2")
        )
    }
}
