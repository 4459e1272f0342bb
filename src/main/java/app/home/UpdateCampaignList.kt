/*
 * Applies a loaded campaign list to the adapter and clears the loading flag.
 */
package app.home

import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem

class UpdateCampaignList(
    @JvmField val mainFragment: HomeFragment
) : Function1<List<CampaignItem>?, Unit> {
    override fun invoke(it: List<CampaignItem>?) {
        // Null or empty lists leave the adapter untouched, but loading is still cleared.
        if (it?.isEmpty() == false) {
            mainFragment.campaignAdapter.updateList(it)
            mainFragment.campaignAdapter.clickListener = mainFragment
        }
        mainFragment.mainViewModel.isLoading.value = false
    }
}
