/*
 * Handles a tap on the come-today campaign. It drops repeated fast taps and taps made while the
 * main view model is loading. It then logs the current campaign to two analytics channels and
 * opens its detail dialog on the activity's fragment manager, tagged with the dialog class name.
 * Nothing happens when no campaign is set.
 */
package app.home

import analytics.AnalyticsTracker
import android.view.View
import app.dialog.ClickGuard
import campaign.detail2.CampaignDetailFragment
import com.adjust.sdk.Adjust
import com.cyrizo.a101.app.A101App

class CometodayClickHandler(private val fragment: HomeFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // A null loading value counts as not loading, so the tap goes through.
        if (fragment.mainViewModel.isLoading.value == true)
            return
        fragment.mainViewModel.campaign.get()?.let { campaign ->
            AnalyticsTracker.track(
                "click_cometoday", mapOf(
                    Pair("code", campaign.code.orEmpty()),
                    Pair("name", campaign.name.orEmpty())
                ),
                null
            )
            // The call above replaces null codes and names with empty strings, but this map passes
            // them on unchanged.
            fragment.analyticsHelper.logEvent("click_cometoday", mapOf(
                "campaignCode" to campaign.code,
                "name" to campaign.name,
                "advertisingId" to A101App.lastDeepLink,
                "adId" to Adjust.getAdid()
            ))
            CampaignDetailFragment.newInstance(campaign)
                .show(
                    fragment.requireActivity().supportFragmentManager,
                    CampaignDetailFragment::class.java.simpleName
                )
        }

    }
}
