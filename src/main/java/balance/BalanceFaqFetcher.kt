/*
 * Supplies the balance FAQ request to the NetworkBoundRepository base by calling the campaign
 * service's fetchBalanceFaq through the repository's remote data source.
 */
package balance

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.profile.balance.BalanceFaqResponse
import retrofit2.Response

class BalanceFaqFetcher(val repository: BalanceFaqRepository) : NetworkBoundRepository<BalanceFaqResponse>() {

    override suspend fun fetchRemote(): Response<BalanceFaqResponse> {
        return repository.a101MepRemoteDataSource.campaignService.fetchBalanceFaq()
    }
}
