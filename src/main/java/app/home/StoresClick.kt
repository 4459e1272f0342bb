/*
 * Stores click handler: initializes the maps SDK, logs the click to two analytics channels, then
 * opens the market screen.
 */
package app.home

import android.view.View
import com.adjust.sdk.Adjust
import com.huawei.hms.maps.MapsInitializer
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import navigation.Navigator
import analytics.AnalyticsTracker

class StoresClick(
    @JvmField val mainFragment: HomeFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Maps are initialized with the application context before the market screen opens.
        MapsInitializer.initialize(mainFragment.requireActivity().applicationContext)
        AnalyticsTracker.track(
            "click_stores",
            screenManagerItem = null,
            screenName = null
        )
        // Adjust.getAdid() can return null before the SDK has an ID, so this map may hold a null
        // value.
        val fBEventParams = mapOf(
            "advertisingId" to A101App.lastDeepLink,
            "adId" to Adjust.getAdid()
        )
        mainFragment.analyticsHelper.logEvent(
            "click_home_page_stores",
            fBEventParams
        )
        Navigator.NavigatorBuilder(
            mainFragment.requireActivity(),
            MarketActivity::class.java
        )
            .build()
            .start()
    }
}
