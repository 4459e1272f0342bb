/*
 * Starts whatever activity the manifest marks as the launcher and follows where it routes. The
 * outcome depends on stored preferences and on the "update" data the backend serves: a first run
 * goes to onboarding, a guest who has seen onboarding goes to phone registration, and a signed-in
 * user gets a new token and goes home. A failed update check shows an error fragment whose button
 * retries, and a minimum version above the app shows a popup and starts nothing. Tests that change
 * the backend data put it back in finally.
 */
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.splash.flow.SplashErrorFragment
import apptest.AppHarness
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.splash.SplashActivity
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity
import profile.ProfileTestKit
import settings.SettingsTest.Companion.backendData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The launcher screen checks settings and updates with the backend and routes a first run on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * Resolves the launcher activity from the package's launch intent instead of naming a class.
     */
    private fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(launcher, launch).setup().get()
    }

    /**
     * The default argument launches a fresh activity; passing `splash` reads the next start of a
     * screen that is already open.
     */
    private fun launchAndWaitForNext(splash: Activity = launch()): Intent {
        var next: Intent? = null
        AppHarness.waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun launcherRoutesFirstRunToOnboardingWhichShows() {
        val next = launchAndWaitForNext()
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        val texts = AppHarness.shownTexts(onboarding)
        println("Screen: ${onboarding.javaClass.simpleName}\n" + texts.joinToString("\n"))
        assertTrue(texts.isNotEmpty())
    }

    @Test
    fun returningGuestGoesToPhoneRegistration() {
        (RuntimeEnvironment.getApplication() as A101App).preferenceHelper.setShowOnBoarding(true)
        assertEquals(OtpRegisterActivity::class.java.name, launchAndWaitForNext().component!!.className)
    }

    @Test
    fun failedUpdateCheckShowsTheErrorScreenAndTryAgainRetries() {
        val update = backendData().getAsJsonObject("update")
        // remove returns the value it took out; without a minimum version the update check fails
        // and the error fragment shows.
        val minimum = update.remove("minimumVersion")
        val splash = launch() as SplashActivity
        try {
            AppHarness.waitUntil { splash.supportFragmentManager.findFragmentByTag("errorFragment") != null }
        } finally {
            // The value is put back as soon as the error shows, so that the retry gets complete
            // data and routes on to onboarding.
            update.add("minimumVersion", minimum)
        }
        val error = splash.supportFragmentManager.findFragmentByTag("errorFragment") as SplashErrorFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's click debounce
        error.dataBinding.a101Button.performClick()
        assertEquals(OnBoardingActivity::class.java.name, launchAndWaitForNext(splash).component!!.className)
    }

    @Test
    fun majorUpdateShowsTheUpdatePopupWithTheServersTextsAndGoesNowhereElse() {
        val update = backendData().getAsJsonObject("update")
        val minimum = update.remove("minimumVersion")
        // 9.0.0 is above the installed version, which triggers the major-update popup.
        update.addProperty("minimumVersion", "9.0.0")
        try {
            val splash = launch()
            AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // Nothing may be started while the popup is showing.
            assertNull(shadowOf(splash).nextStartedActivity)
            // the popup shows the texts the server sent with the MajorUpdate status
            val message = backendData().getAsJsonObject("messages").getAsJsonObject("MajorUpdate")
            val texts = ProfileTestKit.dialogTexts()
            // Each of the three server strings must appear among the dialog's texts; the full list
            // is given as the failure message.
            for (key in listOf("title", "message", "buttonPositive")) assertTrue(texts.toString(), texts.contains(message[key].asString))
        } finally {
            update.add("minimumVersion", minimum)
        }
    }

    @Test
    fun signedInUserGetsAFreshTokenAndGoesHome() {
        AppHarness.signIn()
        val prefs = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper
        // The token from signIn is kept so the test can show that the launch replaced it.
        val oldToken = prefs.getAccessToken()
        val next = launchAndWaitForNext()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertNotEquals(oldToken, prefs.getAccessToken())
    }
}
