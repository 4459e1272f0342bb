package home

import android.graphics.Rect
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apptest.AppHarness
import app.home.HomeFragment
import com.cyrizo.a101.app.ui.home.HomeActivity
import home.HomeTestSupport.requested
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J09: the home feed tab shows the signed-in user's punch cards and campaigns; a guest gets the general feed. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    private fun feed(home: HomeActivity) = home.supportFragmentManager.findFragmentByTag(HomeActivity.VAL_TAB_HOME) as HomeFragment

    @Test
    fun signedInFeedShowsPunchCardsAndTheMergedCampaignGrid() {
        backend.Backend.LOG.clear()
        AppHarness.signIn("5321112233")
        val home = HomeTestSupport.openHome()
        AppHarness.waitUntil { requested("homepage/punch-cards/100001") && requested("/campaign/api/product ") }
        val fragment = feed(home)
        AppHarness.waitUntil { fragment.campaignAdapter.itemCount > 0 && home.homeViewModel().campaignList.value != null }
        runCatching { AppHarness.waitUntil(1500) { false } }
        val texts = AppHarness.shownTexts(home)
        assertTrue(texts.toString(), texts.any { it.contains("Kahve Kartı") })
        val vm = home.getHomeViewModel()
        val merged = vm.campaignList.value!!
        assertEquals(merged.size, fragment.campaignAdapter.itemCount)
        assertTrue(merged.map { it.itemId }.containsAll(vm.homePageCampaignsPayload.campaigns.map { it.itemId }))
        assertTrue(merged.size > vm.homePageCampaignsPayload.campaigns.size)

        // The feed scrolls down to the savings banner and reports the grid's campaigns it passed.
        val scroll = fragment.dataBinding.nestedScrollView
        assertTrue(scroll.canScrollVertically(1))
        while (scroll.canScrollVertically(1)) {
            scroll.scrollBy(0, scroll.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val banner = Rect()
        assertTrue(fragment.dataBinding.rlSpend.getLocalVisibleRect(banner) && banner.height() > 0)
        assertTrue(vm.shownCampaigns.map { it.itemId }.containsAll(merged.map { it.itemId }))
    }

    @Test
    fun guestFeedHasNoPunchCardsAndAsksProductsWithoutACustomer() {
        backend.Backend.LOG.clear()
        HomeTestSupport.asGuest()
        val home = HomeTestSupport.openHome()
        AppHarness.waitUntil { requested("/campaign/api/product ") && requested("home-page-campaigns") }
        runCatching { AppHarness.waitUntil(1000) { false } }
        assertFalse(requested("punch-cards"))
        val texts = AppHarness.shownTexts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "Complete the survey")))
    }

    private fun HomeActivity.homeViewModel() = getHomeViewModel()
}
