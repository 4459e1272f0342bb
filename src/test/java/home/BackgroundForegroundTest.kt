/*
 * Drives the home activity through a stop and a restart under a process lifecycle started by hand,
 * and watches both the event bus and the test backend's request log. A bus subscriber records
 * which app events arrive and in what order. Counts of QR code log lines show whether a new code
 * was issued. The campaign ids collected while scrolling are the state that the background step
 * sends and then clears.
 */
package home

import android.view.View
import androidx.startup.InitializationProvider
import app.home.HomeFragment
import app.ui.ServiceHolder
import apptest.AppHarness
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.squareup.otto.Subscribe
import home.HomeTestSupport.requested
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import qrcode.QrCodeFragment

/**
 * The app going to the background and coming back posts the background and
 * foreground events; going, home reports the campaigns the feed showed, and on the way back the QR
 * tab renews its code. Android starts the manifest's
 * androidx.startup provider, and with it the process lifecycle, once a process; Robolectric starts
 * no providers and keeps one process for all tests of a configuration, so this test asks for a
 * sandbox of its own and starts the provider before the screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.startup"])
class BackgroundForegroundTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * Records every event kind, refresh included, so the exact-list assertions below also fail if
     * an unexpected session refresh is posted.
     */
    class Events {
        val seen = ArrayList<String>()
        @Subscribe fun on(event: A101App.BackgroundEvent) { seen.add("background") }
        @Subscribe fun on(event: A101App.ForegroundEvent) { seen.add("foreground") }
        @Subscribe fun on(event: A101App.SessionRefreshEvent) { seen.add("refresh") }
    }

    /**
     * Backend log lines for issued QR codes. The test compares their count before and after coming
     * back.
     */
    private fun codes() = backend.Backend.LOG.filter { it.startsWith("QR code for") }

    @Test
    fun backgroundReportsTheCampaignsShownAndComingBackRenewsTheCode() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        AppHarness.signIn()
        HomeTestSupport.prefs.setShowShowCase(true) // a member who has seen the first open's tour
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // The member scrolls the feed past its campaigns, then opens the QR tab.
        val feed = home.supportFragmentManager.findFragmentByTag(HomeActivity.VAL_TAB_HOME) as HomeFragment
        // Both the view model list and the adapter must be filled. Otherwise scrolling would pass
        // no campaign rows and leave the shown ids empty.
        AppHarness.waitUntil { home.getHomeViewModel().campaignList.value?.isNotEmpty() == true && feed.campaignAdapter.itemCount > 0 }
        HomeTestSupport.scrollToEnd(feed.dataBinding.nestedScrollView)
        assertTrue(home.getHomeViewModel().shownCampaignIds.isNotEmpty())
        home.findViewById<View>(R.id.qrCodeFragment).performClick()
        // The code image is drawn only once the QR fragment has its code, so the count taken next
        // already includes the code of this first open.
        AppHarness.waitUntil { (home.currentFragment as? QrCodeFragment)?.binding?.qrImage?.drawable != null }
        val before = codes().size

        val events = Events()
        // Registered after setup, so only events from the stop and restart below are recorded.
        ServiceHolder.getInstance().register(events)
        controller.pause().stop()
        // The process lifecycle reports the stop after a short delay, so the test waits for both
        // the event and the report request instead of checking right after stop.
        AppHarness.waitUntil { events.seen.isNotEmpty() && requested("POST /campaign/api/campaign/campaign-shown") }
        assertEquals(listOf("background"), events.seen)
        assertTrue(backend.Backend.LOG.any { it.startsWith("POST /campaign/api/campaign/campaign-shown -> 200") })
        // The ids are cleared once reported, so the next report starts from an empty set.
        assertTrue(home.getHomeViewModel().shownCampaignIds.isEmpty())

        controller.restart().resume()
        // Exactly one more code, so coming back renews the code once.
        AppHarness.waitUntil { codes().size == before + 1 }
        ServiceHolder.getInstance().unregister(events)
        assertEquals(listOf("background", "foreground"), events.seen)
    }
}
