/*
 * Opens the home activity as a signed-in member or as a guest against the test backend. It checks
 * the feed tab through its fragment, the home view model and the backend request log. Where a test
 * checks requests it clears the log first, so requested sees only calls made by that test. Fixed
 * pauses, built from a wait whose condition never holds, let late requests and layout finish
 * before texts are read. The signed-in test then walks the first-open tour, a punch card dialog, a
 * full scroll and the delayed location request, in that order.
 */
package home

import android.Manifest
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apptest.AppHarness
import app.home.HomeFragment
import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase
import com.cyrizo.a101.app.ui.home.HomeActivity
import home.HomeTestSupport.requested
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home feed tab shows the signed-in user's punch cards and campaigns; a guest gets the general feed. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * Finds the feed fragment by the tab tag the activity uses. The cast throws if that tab was
     * never added.
     */
    private fun feed(home: HomeActivity) = home.supportFragmentManager.findFragmentByTag(HomeActivity.VAL_TAB_HOME) as HomeFragment

    @Test
    fun signedInFeedShowsPunchCardsAndTheMergedCampaignGrid() {
        backend.Backend.LOG.clear()
        AppHarness.signIn("5321112233")
        val home = HomeTestSupport.openHome()
        // The trailing space in the product path matches only that exact path in a log line, not
        // longer paths that start with it.
        AppHarness.waitUntil { requested("homepage/punch-cards/100001") && requested("/campaign/api/product ") }
        val fragment = feed(home)
        AppHarness.waitUntil { fragment.campaignAdapter.itemCount > 0 && home.homeViewModel().campaignList.value != null }
        // The condition never holds, so the wait runs to its 1500 ms limit and runCatching
        // discards the timeout. This makes a fixed pause for late rows and texts.
        runCatching { AppHarness.waitUntil(1500) { false } }
        val texts = AppHarness.shownTexts(home)
        assertTrue(texts.toString(), texts.any { it.contains("Kahve Kartı") })
        val vm = home.getHomeViewModel()
        val merged = vm.campaignList.value!!
        assertEquals(merged.size, fragment.campaignAdapter.itemCount)
        // The merged grid holds every home-page campaign plus more items, and the adapter shows
        // exactly the merged list.
        assertTrue(merged.map { it.itemId }.containsAll(vm.homePageCampaignsPayload.campaigns.map { it.itemId }))
        assertTrue(merged.size > vm.homePageCampaignsPayload.campaigns.size)

        // The first open shows the balance the server answered and greets the member by name.
        assertTrue(texts.toString(), texts.contains(vm.ownCampaigns.value!!.payload.balanceText))
        val name = HomeTestSupport.prefs.getName().orEmpty()
        // The greeting ends with a space and the stored name, compared without case. A blank
        // stored name fails the check.
        assertTrue(texts.toString(), name.isNotBlank() && texts.any { it.endsWith(" $name", ignoreCase = true) })

        // After the first open's tour, the third punch card opens its detail for the member.
        tapThroughTheTour(home)
        // Index 2 is the third card, the one the chart3 view shows.
        val third = fragment.mainViewModel.punchCards.value!!.payload!![2]!!
        fragment.dataBinding.chart3.performClick()
        AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val detail = AppHarness.shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(detail.toString(), detail.contains(third.punchCardTitle) || detail.contains(third.winnerDescription))
        ShadowDialog.getLatestDialog().onBackPressed()

        // The feed scrolls down to the savings banner and reports the grid's campaigns it passed.
        val scroll = fragment.dataBinding.nestedScrollView
        assertTrue(scroll.canScrollVertically(1))
        HomeTestSupport.scrollToEnd(scroll)
        val banner = Rect()
        assertTrue(fragment.dataBinding.rlSpend.getLocalVisibleRect(banner) && banner.height() > 0)
        assertTrue(vm.shownCampaigns.map { it.itemId }.containsAll(merged.map { it.itemId }))

        // Five seconds after the first open the feed asks for the location.
        AppHarness.waitUntil { shadowOf(home).lastRequestedPermission != null }
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /** Taps each showcase of the tour (punch cards, balance, QR code) until the tour is done. */
    private fun tapThroughTheTour(home: HomeActivity) {
        val decor = home.window.decorView as ViewGroup
        // The tour ends by setting the showcase preference. The loop therefore runs one pass per
        // step and stops at the first check that finds the flag true.
        while (HomeTestSupport.prefs.isShowShowCase() != true) {
            var step: View? = null
            // The last visible showcase child of the decor view is the topmost one, the step
            // currently on screen.
            AppHarness.waitUntil { step = (0 until decor.childCount).map { decor.getChildAt(it) }
                .lastOrNull { it is LDSShowCase && it.visibility == View.VISIBLE }; step != null }
            // each step's words show on the screen, above or below its target
            val words = (step as ViewGroup).getChildAt(0)
            AppHarness.waitUntil { words.height > 0 }
            assertTrue(words.getGlobalVisibleRect(Rect()))
            // A lone ACTION_UP at (1, 1) is the tap that moves the tour on.
            step!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }
    }

    @Test
    fun leavingTheFeedBeforeTheBalanceShowcaseIsDueDoesNotCrash() {
        AppHarness.signIn("5321112233")
        HomeTestSupport.prefs.setShowShowCase(true) // a member who has seen the first open's tour
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The balance showcase is due 20 seconds after the feed opens; the member leaves before.
        controller.pause().stop().destroy()
        // Runs the looper one second past the 20-second due time, so a showcase posted before
        // destroy would already have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        val decor = controller.get().window.decorView as ViewGroup
        // Showcases attach to the window's decor view, so finding none there means the due step
        // added nothing after destroy.
        assertFalse((0 until decor.childCount).any { decor.getChildAt(it) is LDSShowCase })
    }

    @Test
    fun guestFeedHasNoPunchCardsAndAsksProductsWithoutACustomer() {
        backend.Backend.LOG.clear()
        HomeTestSupport.asGuest()
        val home = HomeTestSupport.openHome()
        AppHarness.waitUntil { requested("/campaign/api/product ") && requested("home-page-campaigns") }
        // The same fixed pause as above. Here it lets a late punch-card request reach the log
        // before the negative check.
        runCatching { AppHarness.waitUntil(1000) { false } }
        assertFalse(requested("punch-cards"))
        val texts = AppHarness.shownTexts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "Complete the survey")))
    }

    private fun HomeActivity.homeViewModel() = getHomeViewModel()
}
