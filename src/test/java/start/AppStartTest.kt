package start

import android.app.Activity
import android.content.Intent
import apptest.AppHarness
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J01: the launcher screen checks settings and updates with the backend and routes a first run on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun launcherRoutesFirstRunToOnboardingWhichShows() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()

        var next: Intent? = null
        AppHarness.waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(OnBoardingActivity::class.java.name, next!!.component!!.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        val texts = AppHarness.shownTexts(onboarding)
        println("Screen: ${onboarding.javaClass.simpleName}\n" + texts.joinToString("\n"))
        assertTrue(texts.isNotEmpty())
    }
}
