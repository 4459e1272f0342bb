package links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import apptest.AppHarness
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.splash.SplashActivity
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import com.cyrizo.a101.app.utils.deeplink.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A shopapp:// link enters through the landing page, passes the splash and opens its page. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * Each pass of waitUntil takes the next started intent off the activity's shadow queue and
     * stops at the first non-null one. Because the intent is consumed, a second call returns a
     * later start.
     */
    private fun next(activity: Activity): Intent {
        var next: Intent? = null
        AppHarness.waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** Opens [link] as the system would and returns the intent the splash screen starts. */
    private fun openLink(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // With flags 0 the link must still resolve to an activity, or !! throws. The next
        // assertion then ties the manifest's intent filter to the landing page.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!
        assertEquals(LandingPageActivity::class.java.name, resolved.activityInfo.name)
        // setup() runs create, start and resume, so any activity the landing page starts in those
        // steps is already queued.
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, view).setup().get()
        val toSplash = shadowOf(landing).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        // The splash is built from the very intent the landing page started, so its data and
        // extras carry through unchanged.
        return next(Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get())
    }

    @Test
    fun signedInBalanceLinkOpensHomeWithThePage() {
        AppHarness.signIn()
        val home = openLink("shopapp://open/BALANCE")
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("BALANCE", home.getStringExtra("deeplinkParams"))
        // The home intent must carry FLAG_ACTIVITY_NEW_TASK, whatever other flags it has.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun guestStoresLinkOpensTheStoreMapFromHome() {
        val home = openLink("shopapp://open/STORES")
        val homeScreen = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        // For STORES the splash opens home, and home starts MarketActivity itself once it is set
        // up.
        assertEquals(MarketActivity::class.java.name, next(homeScreen).component!!.className)
    }

    @Test
    fun registerAndSurveyLinksDependOnTheSession() {
        // Without a session both SURVEY and REGISTER lead to OtpRegisterActivity. After sign-in
        // SURVEY opens the survey and REGISTER goes to home.
        assertEquals(OtpRegisterActivity::class.java.name, openLink("shopapp://open/SURVEY").component!!.className)
        assertEquals(OtpRegisterActivity::class.java.name, openLink("shopapp://open/REGISTER").component!!.className)
        AppHarness.signIn()
        assertEquals(SurveyActivity::class.java.name, openLink("shopapp://open/SURVEY").component!!.className)
        assertEquals(HomeActivity::class.java.name, openLink("shopapp://open/REGISTER").component!!.className)
    }

    @Test
    fun pageNameQueryAndIdReachTheHomeScreen() {
        // The pageName query value, not the HOMEPAGE path, becomes deeplinkParams, and the id
        // query value reaches home as campaign_id.
        val home = openLink("shopapp://open/HOMEPAGE?pageName=CAMPAIGN_DETAIL&id=42")
        assertEquals("CAMPAIGN_DETAIL", home.getStringExtra("deeplinkParams"))
        assertEquals("42", home.getStringExtra("campaign_id"))
    }

    @Test
    fun landingPageRestartsTheAppInAClearedTaskClosesAndForwardsALaterLink() {
        val controller = Robolectric.buildActivity(LandingPageActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://open/BALANCE"))).setup()
        val cleared = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with both flags requires NEW_TASK and CLEAR_TASK to be set together and ignores
        // any other flags.
        assertEquals(cleared, shadowOf(controller.get()).nextStartedActivity.flags and cleared)
        assertTrue(controller.get().isFinishing)
        // newIntent delivers a second link to the same landing page, which must forward its data
        // string as it came.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://open/STORES")))
        assertEquals("shopapp://open/STORES", shadowOf(controller.get()).nextStartedActivity.dataString)
    }

    @Test
    fun unknownPageStartsNothing() {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://open/NO_SUCH_PAGE"))
        val toSplash = shadowOf(Robolectric.buildActivity(LandingPageActivity::class.java, view).setup().get()).nextStartedActivity
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        // Two seconds of main-looper time let any delayed start run, so a null intent means the
        // splash started nothing for the unknown page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
