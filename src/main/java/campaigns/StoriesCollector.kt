/*
 * Handles the Resources from the story fetch for CampaignsViewModel. A success with a body
 * replaces the stories value, and an identity error raises the identity-error flag. Loading, error
 * and fail states are only logged. Unlike CampaignsCollector, it never sets the loading flag or
 * shows error messages.
 */
package campaigns

import app.network.Resource
import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.StoryListResponse
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class StoriesCollector(private val viewModel: CampaignsViewModel) : FlowCollector<Resource<StoryListResponse>> {

    override suspend fun emit(it: Resource<StoryListResponse>) {
        when (it) {
            is Resource.Success -> {
                Logger.debug(it.data)
                // A success without a body leaves the previous stories in place.
                it.data.body()?.let {data->
                    viewModel.stories.value = data
                }
            }
            is Resource.Loading -> {
                Logger.debug(it.isLoading)
            }
            is Resource.Error -> {
                Logger.debug(it.throwable)
            }
            is Resource.Fail -> {
                Logger.debug(it.baseResponse)
            }
            is Resource.IdentityError -> {
                viewModel.showIdentityError(true)
            }
        }
    }
}
