package app.splash.flow

import com.cyrizo.a101.app.ui.common.components.updates.models.CheckUpdateResponse
import app.network.NetworkBoundRepository
import retrofit2.Response
import app.update.request.CheckUpdateRequest

class CheckUpdateCall(
    private val repository: AuthRepository,
    private val platform: String,
    private val version: String): NetworkBoundRepository<CheckUpdateResponse>() {
    // The request carries the platform and version passed to the constructor.
    override suspend fun fetchRemote(): Response<CheckUpdateResponse> {
        // Version checked is the one passed in by the caller.
        return repository.a101MepRemoteDataSource.service.checkUpdate(
            CheckUpdateRequest(platform, version)
        )
    }
}
