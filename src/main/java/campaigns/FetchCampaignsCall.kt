/*
 * Fetches the campaign list for one category id from the campaign service; unlike the account
 * calls, it sends no access token.
 */
package campaigns

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.GeneralCampaignListResponse

class FetchCampaignsCall(val repository: CampaignsRepository,val categoryId:Int) : NetworkBoundRepository<GeneralCampaignListResponse>() {
    override suspend fun fetchRemote() = repository.remoteDataSource.campaignService.fetchCampaigns(categoryId)
}
