package links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import apptest.AppHarness
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.splash.SplashActivity
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import com.cyrizo.a101.app.utils.deeplink.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J37: a shopapp:// link enters through the landing page, passes the splash and opens its page. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    private fun next(activity: Activity): Intent {
        var next: Intent? = null
        AppHarness.waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** Opens [link] as the system would and returns the intent the splash screen starts. */
    private fun openLink(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!
        assertEquals(LandingPageActivity::class.java.name, resolved.activityInfo.name)
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, view).setup().get()
        val toSplash = shadowOf(landing).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        return next(Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get())
    }

    private fun homeOpens(intent: Intent): Intent {
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        return next(Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get())
    }

    @Test
    fun signedInBalanceLinkOpensTheBalanceScreen() {
        AppHarness.signIn()
        val home = openLink("shopapp://open/BALANCE")
        assertEquals("BALANCE", home.getStringExtra("deeplinkParams"))
        assertEquals(BalanceActivity::class.java.name, homeOpens(home).component!!.className)
    }

    @Test
    fun guestStoresLinkOpensTheStoreMap() {
        val home = openLink("shopapp://open/STORES")
        assertEquals(MarketActivity::class.java.name, homeOpens(home).component!!.className)
    }

    @Test
    fun registerAndSurveyLinksDependOnTheSession() {
        assertEquals(OtpRegisterActivity::class.java.name, openLink("shopapp://open/SURVEY").component!!.className)
        assertEquals(OtpRegisterActivity::class.java.name, openLink("shopapp://open/REGISTER").component!!.className)
        AppHarness.signIn()
        assertEquals(SurveyActivity::class.java.name, openLink("shopapp://open/SURVEY").component!!.className)
        assertEquals(HomeActivity::class.java.name, openLink("shopapp://open/REGISTER").component!!.className)
    }

    @Test
    fun pageNameQueryAndIdReachTheHomeScreen() {
        val home = openLink("shopapp://open/HOMEPAGE?pageName=CAMPAIGN_DETAIL&id=42")
        assertEquals("CAMPAIGN_DETAIL", home.getStringExtra("deeplinkParams"))
        assertEquals("42", home.getStringExtra("campaign_id"))
    }

    @Test
    fun unknownPageStartsNothing() {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://open/NO_SUCH_PAGE"))
        val toSplash = shadowOf(Robolectric.buildActivity(LandingPageActivity::class.java, view).setup().get()).nextStartedActivity
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        AppHarness.waitUntil(3000) { true }
        Thread.sleep(1000); AppHarness.waitUntil { true }
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
