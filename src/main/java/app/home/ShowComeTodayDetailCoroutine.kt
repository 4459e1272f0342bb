/*
 * Suspend block, ignoring its scope, that opens the campaign detail dialog for the comeToday entry
 * of the own-campaigns payload.
 */
package app.home

import campaign.detail2.CampaignDetailFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows campaign detail fragment for today's campaign
 */
class ShowComeTodayDetailCoroutine(
    @JvmField val mainFragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(mainFragment) {
        // If ownCampaigns, its payload or comeToday is null, newInstance gets null and the dialog
        // still shows.
        CampaignDetailFragment
            .newInstance(homeViewModel.ownCampaigns.value?.payload?.run { comeToday })
            .show(requireActivity().supportFragmentManager, CampaignDetailFragment::class.java.simpleName)
    }
}
