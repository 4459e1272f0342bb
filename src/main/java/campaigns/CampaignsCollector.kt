/*
 * Turns each Resource from the campaigns fetch into CampaignsViewModel updates: a loading flag, an
 * error, or a published campaign payload. On success it puts pinned campaigns in front of page 1
 * and remaining campaigns after the last page, gives each item a random id, then publishes the
 * payload.
 */
package campaigns

import app.network.Resource
import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.GeneralCampaignListResponse
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class CampaignsCollector(private val viewModel: CampaignsViewModel) :
    FlowCollector<Resource<GeneralCampaignListResponse>> {
    override suspend fun emit(value: Resource<GeneralCampaignListResponse>) {

        when (value) {

            is Resource.Success -> {
                viewModel.setLoading(false)
                Logger.debug(value.data)
                val response = value.data.body()
                // Only page 1 counts as first; a missing body, payload or page gives false, so no
                // pinned items are added.
                val isFirstPage = value.data.body()?.payload?.page?.equals(1) ?: false
                if (isFirstPage && viewModel.pinnedCampaigns.isNotEmpty()) {
                    // Changes the response list in place, so the pinned campaigns lead the items
                    // that are published below.
                    value.data.body()?.payload?.items?.addAll(0, viewModel.pinnedCampaigns)
                }
                // true only when a payload is present and it reports no further page
                val hasNextPage = response?.payload?.hasNextPage == false
                if (hasNextPage && viewModel.remainingCampaigns.isNotEmpty()) {
                    value.data.body()?.payload?.items?.addAll(viewModel.remainingCampaigns)
                }
                value.data.body()?.payload?.items?.forEach {
                    // Each emission re-stamps every item, including the added pinned and remaining
                    // ones, with a random id from 0 to 10000.
                    it.randomId = (0..10000).random().toLong()
                }

                viewModel.campaignPayload.value = value.data.body()?.payload
            }
            is Resource.Loading -> {
                viewModel.setLoading(true)
                Logger.debug(value.isLoading)
            }
            is Resource.IdentityError -> {
                Logger.log(value.baseResponse)
                viewModel.showIdentityError(true)
            }
            is Resource.Error -> {
                Logger.debug(value.throwable)
                // The second argument is true only while no payload has been published yet.
                viewModel.showError(value.throwable, viewModel.campaignPayload.value == null)
            }
            is Resource.Fail -> {
                Logger.debug(value.baseResponse)
                val message = value.baseResponse.friendlyMessage
                // A Fail without a friendly message shows nothing.
                message?.let { viewModel.showError(it, viewModel.campaignPayload.value == null) }
            }
        }
    }

}
