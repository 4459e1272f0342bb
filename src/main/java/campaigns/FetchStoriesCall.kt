/*
 * Fetches the story list from the campaign service, with no parameters and no access token.
 */
package campaigns

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.StoryListResponse

class FetchStoriesCall(val repository: CampaignsRepository) : NetworkBoundRepository<StoryListResponse>() {
    override suspend fun fetchRemote() = repository.remoteDataSource.campaignService.fetchStories()
}
