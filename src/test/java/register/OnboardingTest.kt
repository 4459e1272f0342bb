/*
 * Walks the three-page onboarding pager. Each tap on next turns one page and moves the indicator's
 * active look with it, which the test checks by comparing the dots' drawable constant states. On
 * the third page, next starts phone registration.
 */
package register

import android.widget.ImageView
import apptest.AppHarness
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The three onboarding pages, "next" turning them and, on the last, moving on to phone registration. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun nextTurnsThePagesThenOpensPhoneRegistration() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val binding = activity.dataBinding
        assertEquals(3, activity.pagerAdapter.itemCount)
        // The constant state of the active dot before any page turn.
        val firstDot = (binding.llIndicatorContainer.getChildAt(0) as ImageView).drawable.constantState

        binding.nextText.performClick()
        AppHarness.waitUntil { binding.pager.currentItem == 1 }
        // Turning a page starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        // the second dot now looks as the first did, the first no longer
        val dots = (0..2).map { (binding.llIndicatorContainer.getChildAt(it) as ImageView).drawable.constantState }
        // Dots drawn from the same resource share a constant state, so equality shows the active
        // look moved.
        assertEquals(firstDot, dots[1])
        assertNotEquals(firstDot, dots[0])

        binding.nextText.performClick()
        AppHarness.waitUntil { binding.pager.currentItem == 2 }
        binding.nextText.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OtpRegisterActivity::class.java.name, next.component!!.className)
    }
}
