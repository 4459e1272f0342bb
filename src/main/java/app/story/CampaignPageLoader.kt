package app.story

import androidx.lifecycle.viewModelScope
import campaigns.loadCampaigns
import kotlinx.coroutines.launch

/**
 * Requests the next campaign page, at most one at a time.
 */
class CampaignPageLoader(val campaignsFragment: CampaignsFragment) : () -> Unit {
    override fun invoke() {
        // Take generalPayload value from view model
        val generalPayload = campaignsFragment.campaignsViewModel.generalCampaigns.value
        //Check if there is any new page
        if (generalPayload != null && generalPayload.hasNextPage) {
            //Check if pageable status is open to change page
            if (campaignsFragment.campaignsViewModel.canLoadNextPage) {
                //Increase current page by one
                campaignsFragment.campaignsViewModel.currentPage++
                campaignsFragment.campaignsViewModel.canLoadNextPage = false
                //Load the next page
                val model = campaignsFragment.campaignsViewModel
                // Read after the increment, so the request targets the new page.
                val page = campaignsFragment.campaignsViewModel.currentPage
                model.viewModelScope.launch { loadCampaigns(model, page) }
            }
        }
    }
}
