/*
 * Suspends while the campaigns flow for the given category runs, passing every emission to a
 * CampaignsCollector.
 */
package campaigns

import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel

suspend fun loadCampaigns(viewModel: CampaignsViewModel,categoryId:Int) {
    FetchCampaignsCall(viewModel.repository,categoryId).asFlow().collect(
        CampaignsCollector(viewModel)
    )
}
