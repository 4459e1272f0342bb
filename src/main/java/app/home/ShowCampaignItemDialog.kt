/*
 * Shows a CampaignDetailFragment dialog for a tapped campaign item, tagged with that fragment's
 * simple class name.
 */
package app.home

import campaign.detail2.CampaignDetailFragment
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem

class ShowCampaignItemDialog(
    @JvmField val mainFragment: HomeFragment
) : Function1<CampaignItem?, Unit> {
    override fun invoke(it: CampaignItem?) {
        // A null item is ignored, so no dialog is shown.
        it?.let { campaignItem ->
            CampaignDetailFragment
                .newInstance(campaignItem)
                .show(
                    mainFragment.requireActivity().supportFragmentManager,
                    CampaignDetailFragment::class.java.simpleName
                )
        }
    }
}
