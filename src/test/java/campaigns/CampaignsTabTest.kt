/*
 * End-to-end checks of the campaigns tab against the backend, signed in through AppHarness.
 * openTab loads the home screen, switches tabs through the bottom bar and returns the campaign
 * codes in adapter order. openDetail clicks one campaign's row and returns the detail sheet it
 * opens. Every wait polls through AppHarness.waitUntil, because loading runs on background
 * threads.
 */
package campaigns

import android.content.Intent
import android.view.View
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import android.view.ViewGroup
import android.widget.TextView
import app.story.CampaignsFragment
import app.ui.binding.CampaignsBindingBase
import apptest.AppHarness
import backend.Backend
import campaign.detail2.CampaignDetailFragment
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.bottomNavigation.A101NavigationBar
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity
import com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter.GeneralCampaignListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The campaigns tab of the signed-in home screen and the campaign detail sheet it opens. */
@RunWith(RobolectricTestRunner::class)
class CampaignsTabTest {
    companion object {
        /**
         * Runs once for the class, before the first test builds its application.
         */
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    private lateinit var home: HomeActivity
    private lateinit var tab: CampaignsFragment

    private fun openTab(): List<String?> {
        AppHarness.signIn()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits for the home screen's own campaigns, then selects the campaigns tab through the
        // bottom bar.
        AppHarness.waitUntil { home.getHomeViewModel().ownCampaigns.value != null }
        home.findViewById<A101NavigationBar>(R.id.bottom_navigation).selectItem(R.id.campaignsFragment, true, true)
        tab = home.supportFragmentManager.fragments.filterIsInstance<CampaignsFragment>().first()
        // The codes are read only once the list has its adapter and the stories have loaded.
        AppHarness.waitUntil { adapter() != null && tab.campaignsViewModel.stories.value != null }
        return adapter()!!.campaignList.map { it.code }
    }

    /**
     * tab.dataBinding is cast to the layout's binding to reach the list; its adapter may still be
     * null.
     */
    private fun list() = (tab.dataBinding as CampaignsBindingBase).campaignList
    private fun adapter() = list().adapter as GeneralCampaignListAdapter?

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openDetail(code: String): CampaignDetailFragment {
        val position = adapter()!!.campaignList.indexOfFirst { it.code == code }
        // RecyclerView creates holders only for rows it has laid out, so the row is scrolled into
        // view and waited for before its holder is taken.
        list().scrollToPosition(position)
        AppHarness.waitUntil { list().findViewHolderForAdapterPosition(position) != null }
        val holder = list().findViewHolderForAdapterPosition(position) as GeneralCampaignListAdapter.GeneralCampaignViewHolder
        holder.binding.layout.performClick()
        // The sheet is found by its tag and counts as open once its view exists.
        AppHarness.waitUntil { home.supportFragmentManager.findFragmentByTag("CampaignDetailFragment")?.view != null }
        return home.supportFragmentManager.findFragmentByTag("CampaignDetailFragment") as CampaignDetailFragment
    }

    @Test
    fun campaignsTabShowsTheStoriesAndTheGeneralPageWithTheUsersCampaignsPinned() {
        val codes = openTab()
        // the user's special campaigns first, then the (only) general page, then all the user's campaigns after the last page
        val general = listOf("GNL-1", "GNL-2", "GNL-3", "GNL-4", "GNL-5")
        assertEquals(listOf("SPC-1", "SPC-2") + general + listOf("OWN-1", "OWN-2"), codes)
        assertTrue(Backend.LOG.any { it.startsWith("GET /campaign/api/campaign ->") })
        assertEquals(3, tab.campaignsViewModel.stories.value!!.payload!!.size)
        assertEquals(View.VISIBLE, (tab.dataBinding as CampaignsBindingBase).storyView.visibility)
        // One campaign title must be on screen, not only in the adapter.
        assertTrue(AppHarness.shownTexts(home).contains("Meyvede %20 İndirim"))
    }

    @Test
    fun aCampaignOpensItsDetailSheetAndItsVideoPageOpensThePlayer() {
        openTab()
        val sheet = openDetail("SPC-1")
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), shown.contains("Doğum Günü Sürprizi"))
        // cover image plus the campaign's video: two pages, two dots
        assertEquals(2, sheet.binding2.llIndicatorContainer.childCount)

        // Moving to page 1 without animation makes ViewPager2's FragmentStateAdapter add that
        // page's fragment under the tag f1, built from its default item id.
        sheet.binding2.viewPager.setCurrentItem(1, false)
        AppHarness.waitUntil { home.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val page = home.supportFragmentManager.findFragmentByTag("f1") as campaign.detail2.ImageCampaignFragment
        page.binding.campaignDetailComponent.binding.ivIcon.performClick()
        // nextStartedActivity removes the started intent from Robolectric's queue, so the later
        // call sees only the one from the stores click.
        val video = shadowOf(home).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        assertTrue(video.getStringExtra("ARG_VIDEO_URL")!!.endsWith("/files/video/c9.mp4"))
        // Building VideoActivity from that intent checks that it sets up with the extras it was
        // given.
        Robolectric.buildActivity(VideoActivity::class.java, video).setup()

        sheet.binding2.componentStores.performClick()
        val stores = shadowOf(home).nextStartedActivity
        assertEquals(MarketActivity::class.java.name, stores.component!!.className)
        // The stores screen must be started as a new task.
        assertTrue(stores.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
