/*
 * Robolectric tests drive HomeActivity against the harness backend for a signed-in user, for a
 * guest, and for a result returned from a started activity. Each test opens home through
 * HomeTestSupport and uses AppHarness.waitUntil for the asynchronous parts. It then checks which
 * backend paths requested() reports and which tab fragments are shown or hidden. Tabs are found by
 * fragment tag, and the !! in tab() throws when no fragment has that tag.
 */
package home

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import apptest.AppHarness
import com.a101.plus.R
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

/** The home shell loads the signed-in user's data and switches its four tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    private fun HomeActivity.tab(tag: String): Fragment = supportFragmentManager.findFragmentByTag(tag)!!
    /**
     * The view must exist and be VISIBLE, and the fragment must not be hidden. A fragment with a
     * null view never counts as shown.
     */
    private fun shown(f: Fragment) = !f.isHidden && f.view?.visibility == View.VISIBLE

    @Test
    fun signedInHomeLoadsAccountDataAndSwitchesTabsWithBack() {
        // The log is emptied before signing in, so what it holds afterwards comes from this test's
        // sign-in and home screen.
        backend.Backend.LOG.clear()
        AppHarness.signIn("5321112233")
        val home = HomeTestSupport.openHome()
        // waitUntil keeps checking until both campaign requests have been made, so the order they
        // arrive in does not matter.
        AppHarness.waitUntil { requested("homepage/home-page-campaigns") && requested("homepage/customer-campaigns/100001") }
        AppHarness.waitUntil { HomeTestSupport.prefs.getCustomerBalance() != null }
        // Each path doubles as the assertion message, so a failure names the request that was
        // missing.
        listOf("survey/customer-survey-rate", "GET /auth/api/account ", "check-user-login-count", "check-user-consent-versions")
            .forEach { assertTrue(it, requested(it)) }
        assertTrue(shown(home.tab(HomeActivity.VAL_TAB_HOME)))

        home.findViewById<View>(R.id.campaignsFragment).performClick()
        AppHarness.waitUntil { shown(home.tab(HomeActivity.VAL_TAB_STORY)) }
        assertTrue(home.tab(HomeActivity.VAL_TAB_HOME).isHidden)

        // Back from a tab other than home switches to the home tab instead of finishing the
        // activity.
        home.onBackPressed()
        AppHarness.waitUntil { shown(home.tab(HomeActivity.VAL_TAB_HOME)) }
        assertTrue(home.tab(HomeActivity.VAL_TAB_STORY).isHidden)

        // QR code, home again, then profile: Back returns to home, the tab the user left
        listOf(R.id.qrCodeFragment, R.id.mainFragment, R.id.profileFragment).forEach { home.findViewById<View>(it).performClick() }
        AppHarness.waitUntil { shown(home.tab(HomeActivity.VAL_TAB_PROFILE)) }
        home.onBackPressed()
        AppHarness.waitUntil { shown(home.tab(HomeActivity.VAL_TAB_HOME)) }
        // The QR tab stays hidden, so Back skipped the QR tab that was visited before home.
        assertTrue(home.tab(HomeActivity.VAL_TAB_QR_CODE).isHidden)
    }

    @Test
    fun aConfirmedAssistantResultOpensTheCampaignsTab() {
        AppHarness.signIn("5321112233")
        val home = HomeTestSupport.openHome()
        // The home fragment's view has to exist before its data binding is used on the next line.
        AppHarness.waitUntil { home.tab(HomeActivity.VAL_TAB_HOME).view != null }
        (home.tab(HomeActivity.VAL_TAB_HOME) as app.home.HomeFragment).dataBinding.rlSpend.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        // The click must start an activity for a result with exactly this request code, and the
        // result is returned on the same intent.
        assertEquals(1252, started.requestCode)
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
        AppHarness.waitUntil { shown(home.tab(HomeActivity.VAL_TAB_STORY)) }
        assertTrue(home.tab(HomeActivity.VAL_TAB_HOME).isHidden)
    }

    @Test
    fun guestHomeAsksForNoAccountData() {
        backend.Backend.LOG.clear()
        HomeTestSupport.asGuest()
        val home = HomeTestSupport.openHome()
        AppHarness.waitUntil { requested("homepage/home-page-campaigns") }
        listOf("survey/customer-survey-rate", "check-user-login-count", "check-user-consent-versions")
            .forEach { assertFalse(it, requested(it)) }
        assertTrue(shown(home.tab(HomeActivity.VAL_TAB_HOME)))
        // Fragments tagged "1" to "4" must all be present even though only the home tab is shown.
        assertEquals(4, listOf("1", "2", "3", "4").count { home.supportFragmentManager.findFragmentByTag(it) != null })
    }
}
