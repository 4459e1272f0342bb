/*
 * Reads the usage-details campaign response for the signed-in customer's code straight from the
 * backend, then opens PlusActivity. It checks that the response's savingsAchievedText is among the
 * texts on screen, so the expectation follows whatever the fixture returns.
 */
package profile

import android.content.Intent
import apptest.AppHarness
import com.cyrizo.a101.app.ui.profile.plus.activity.PlusActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The savings screen loads usage-details and shows the all-times savings. */
@RunWith(RobolectricTestRunner::class)
class PlusTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun showsTheSavingsFromUsageDetails() {
        ProfileTestKit.signedIn()
        val usage = ProfileTestKit.campaign("usagedetail/usage-details/${ProfileTestKit.cdhCode()}")!!
        val activity = Robolectric.buildActivity(PlusActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlusActivity::class.java)).setup().get()
        // The first wait is for the view model's data, and the second gives binding a pass to push
        // that data into the views.
        AppHarness.waitUntil { activity.viewModel.usageStatistics.get() != null }
        AppHarness.waitUntil { true }
        val texts = AppHarness.shownTexts(activity)
        assertTrue(texts.contains(usage["savingsAchievedText"].asString))
    }
}
