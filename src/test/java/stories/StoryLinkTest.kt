/*
 * Follows a story from the campaigns tab to the in-app browser. Home is opened with the location
 * already granted, and the campaigns tab is selected. The third story in the row is tapped, which
 * starts the viewer. In the viewer, the first snap of that story is tapped, and its link starts
 * the browser. The browser is then checked for the URL it loads, JavaScript, the page title shown,
 * and back handling that walks the page history before closing. Every start is read from the home
 * activity's shadow, whose queue also holds the starts made from the viewer.
 */
package stories

import android.Manifest
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.story.CampaignsFragment
import app.story.fragment.StoryFragment
import app.ui.binding.CampaignsBindingBase
import apptest.AppHarness
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.bottomNavigation.A101NavigationBar
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.lds_story.ui.storycontent.StoryContentActivity
import com.cyrizo.lds_story.ui.webview.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import story.snap.RegularStoryFragment

/** The campaigns tab's story row opens the viewer, and a snap's web link opens the in-app browser. */
@RunWith(RobolectricTestRunner::class)
class StoryLinkTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun aStoryFromTheRowOpensInTheViewerAndItsSnapLinkOpensTheBrowser() {
        AppHarness.signIn()
        // The member has allowed the location before, so home does not ask for it on the way.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Switches home's bottom navigation to the campaigns tab.
        home.findViewById<A101NavigationBar>(R.id.bottom_navigation).selectItem(R.id.campaignsFragment, true, true)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<CampaignsFragment>().first()
        val row = (tab.dataBinding as CampaignsBindingBase).storyView
        // The story list is the first child of the row's first child; it is looked up again on
        // every call instead of being kept.
        fun list() = (row.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        // The row's adapter position 2 must be bound before it can be clicked.
        AppHarness.waitUntil { row.childCount > 0 && list().findViewHolderForAdapterPosition(2) != null }
        // countdown, featured, then the regular story "ST1" whose first snap links to a web page
        assertEquals(listOf("ST2", "ST3", "ST1"), StoryManager.stories.value!!.map { it.id })
        list().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val viewerIntent = shadowOf(home).nextStartedActivity
        assertEquals(StoryContentActivity::class.java.name, viewerIntent.component!!.className)

        val viewer = Robolectric.buildActivity(StoryContentActivity::class.java, viewerIntent).setup().get()
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which by
        // default is the position, so "f2" is the story at position 2.
        AppHarness.waitUntil { viewer.supportFragmentManager.findFragmentByTag("f2") != null }
        val story = viewer.supportFragmentManager.findFragmentByTag("f2") as StoryFragment
        // Inside the story, "f0" is its first snap.
        AppHarness.waitUntil { story.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val snap = story.childFragmentManager.findFragmentByTag("f0") as RegularStoryFragment
        snap.regularBinding.root.performClick()
        var browserIntent: android.content.Intent? = null
        // The viewer started the browser, yet its intent is read through home's shadow.
        AppHarness.waitUntil { browserIntent = shadowOf(home).nextStartedActivity; browserIntent != null }
        assertEquals(BrowserActivity::class.java.name, browserIntent!!.component!!.className)
        // The snap's link reaches the browser as the url_key extra and is loaded unchanged.
        assertEquals("campaign/C1", browserIntent!!.getStringExtra("url_key"))

        val browser = Robolectric.buildActivity(BrowserActivity::class.java, browserIntent).setup().get()
        val web = browser.dataBinding.webView
        assertEquals("campaign/C1", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // The title is passed to the chrome client directly, and the screen shows it as given,
        // "%20" included.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Meyvede %20")
        AppHarness.waitUntil { AppHarness.shownTexts(browser).contains("Meyvede %20") }

        // back walks the page history first, then closes the browser
        shadowOf(web).setCanGoBack(true)
        // With history to go back to, back calls goBack once and leaves the browser open.
        browser.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertTrue(!browser.isFinishing)
        shadowOf(web).setCanGoBack(false)
        // With no history left, back finishes the browser.
        browser.onBackPressed()
        assertTrue(browser.isFinishing)
    }
}
