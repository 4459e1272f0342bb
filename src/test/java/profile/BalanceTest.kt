/*
 * Signs in through ProfileTestKit and opens BalanceActivity with a balance string in the
 * ARG_BALANCE extra. It waits for the balance FAQ that the screen loads from the server, then taps
 * the action button and reads the next started intent to confirm that history opens.
 */
package profile

import android.content.Intent
import apptest.AppHarness
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity
import com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The balance screen shows the balance it is opened with, the balance FAQ from the server, and links to history. */
@RunWith(RobolectricTestRunner::class)
class BalanceTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun showsBalanceAndItsQuestionsAndOpensHistory() {
        ProfileTestKit.signedIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), BalanceActivity::class.java)
            .putExtra("ARG_BALANCE", "12,50 TL")
        val activity = Robolectric.buildActivity(BalanceActivity::class.java, intent).setup().get()
        // The FAQ arrives from the server after setup, so the wait is on one of its questions.
        AppHarness.waitUntil { AppHarness.shownTexts(activity).contains("Bakiyemi nasıl kullanırım?") }
        val texts = AppHarness.shownTexts(activity)
        assertTrue(texts.any { it.contains("12,50 TL") })
        assertTrue(texts.contains("Bakiyemin süresi dolar mı?"))

        ProfileTestKit.tap(activity.dataBinding.actionButton)
        assertEquals(TransactionHistoryActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
