/*
 * Network-bound fetch of usage details, calling the API with the access token and cdhCode, both
 * read from the stored preferences each time fetchRemote runs.
 */
package app.usage

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.profile.plus.model.UsageDetailResponse
import retrofit2.Response

class UsageDetailFetcher(private val repository: UsageRepository) : NetworkBoundRepository<UsageDetailResponse>() {

    override suspend fun fetchRemote(): Response<UsageDetailResponse> {
        val dataSource = repository.remoteDataSource
        return dataSource.apiService.getUsageDetails(
            dataSource.preferenceHelper.accessToken,
            dataSource.preferenceHelper.cdhCode
        )
    }

}
