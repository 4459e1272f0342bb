/*
 * Checks the home screen's QR tab against the test backend and counts fetched codes by the backend
 * log lines that begin with QR code for. A signed-in user gets a code image, a countdown held in
 * the static countDownTimer, the QR products and a secure window; leaving the tab clears the timer
 * and the flag. A code is fetched again when its countdown ends and when the app posts a
 * foreground event. While the home view model reports loading, the tab shows a bottom sheet and
 * waits. It fetches once when loading ends, or at once when the sheet is closed. A guest sees a
 * sign-in prompt, and no code is fetched.
 */
package qrcode

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import apptest.AppHarness
import app.ui.ServiceHolder
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.common.components.button.A101Button
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.Duration

/** The QR tab of home shows a signed-in user's code, its countdown and the QR products. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * The log keeps growing during a run, so every test compares against a count taken just before
     * its own step.
     */
    private fun codes() = backend.Backend.LOG.filter { it.startsWith("QR code for") }

    /**
     * Built without an intent, unlike ProfileTestKit.openProfileTab.
     */
    private fun openHome() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun openQrTab(home: HomeActivity): QrCodeFragment {
        home.findViewById<View>(R.id.qrCodeFragment).performClick()
        // The fragment switch may land after the click returns, hence the wait before casting.
        AppHarness.waitUntil { home.currentFragment is QrCodeFragment }
        return home.currentFragment as QrCodeFragment
    }

    /**
     * Depth-first search for the first button component in layout order; null when the tree has
     * none.
     */
    private fun button(view: View): A101Button? = when (view) {
        is A101Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it)) }
        else -> null
    }

    private fun tapOk(dialog: Dialog) {
        // Fails at once when the dialog holds no such button.
        button(dialog.window!!.decorView)!!.performClick()
        AppHarness.waitUntil { true }
    }

    @Test
    fun signedInUserSeesCodeCountdownAndProducts() {
        AppHarness.signIn()
        val home = openHome()
        val qr = openQrTab(home)
        AppHarness.waitUntil { qr.binding.qrImage.drawable != null && qr.binding.recyclerView.adapter != null }

        assertTrue(backend.Backend.LOG.any { it.startsWith("GET /campaign/api/qrproduct -> 200") })
        // The seeded backend offers three QR products.
        assertEquals(3, qr.binding.recyclerView.adapter!!.itemCount)
        assertNotNull(QrCodeFragment.countDownTimer)
        AppHarness.waitUntil { qr.binding.descText.text.startsWith("Code valid for") }
        // Takes the last word before the seconds suffix; for example, a text ending in 175 seconds
        // gives 175.
        val left = qr.binding.descText.text.toString().removeSuffix(" seconds").substringAfterLast(' ').toInt()
        // A fresh code counts down from about 180 seconds; the range allows for time that passed
        // before the text was read.
        assertTrue("seconds left: $left", left in 170..180)
        // FLAG_SECURE keeps the code out of screenshots and the recent-apps preview while the tab
        // is shown.
        assertTrue(home.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        // Another tab stops the countdown and lifts the secure flag.
        home.findViewById<View>(R.id.profileFragment).performClick()
        AppHarness.waitUntil { home.currentFragment !is QrCodeFragment }
        // The timer is static, so it must be cleared when the tab is left, or it would outlive the
        // fragment.
        assertEquals(null, QrCodeFragment.countDownTimer)
        assertFalse(home.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test
    fun codeIsRenewedWhenTheCountdownEndsAndWhenTheAppComesBack() {
        AppHarness.signIn()
        val qr = openQrTab(openHome())
        AppHarness.waitUntil { qr.binding.qrImage.drawable != null }
        val before = codes().size

        // 181 seconds of virtual time carries past the end of a 180-second code.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        AppHarness.waitUntil { codes().size == before + 1 }

        // The tab fetches a new code on this event alone, with no change to the activity
        // lifecycle.
        ServiceHolder.bus.post(A101App.ForegroundEvent(true))
        AppHarness.waitUntil { codes().size == before + 2 }
    }

    /** Home still loading (a new user's first home sets it for a few seconds), the tab waits with a dialog. */
    private fun openQrTabWhileHomeLoads(): Triple<HomeActivity, QrCodeFragment, Dialog> {
        AppHarness.signIn()
        val home = openHome()
        // Setting loading before the tab opens makes the tab take its waiting path.
        home.getHomeViewModel().loading.value = true
        val qr = openQrTab(home)
        // The last bottom sheet shown is taken as the waiting dialog.
        val dialog = ShadowDialog.getShownDialogs().last { it is BottomSheetDialog }
        assertTrue(dialog.isShowing)
        return Triple(home, qr, dialog)
    }

    @Test
    fun whileHomeLoadsTheCodeWaitsForTheLoadAndIsFetchedOnce() {
        val (home, qr, dialog) = openQrTabWhileHomeLoads()
        val before = codes().size
        home.getHomeViewModel().loading.value = false
        AppHarness.waitUntil { codes().size == before + 1 && qr.binding.qrImage.drawable != null }
        assertFalse(dialog.isShowing)
        // One more second shows that the end of loading caused only one fetch, not two.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(before + 1, codes().size)
    }

    @Test
    fun aCodeFetchedAgainWhenHomeLoadsCountsDownFromTheNewCode() {
        val (home, qr, dialog) = openQrTabWhileHomeLoads()
        val before = codes().size
        dialog.cancel() // the user closes the dialog: the code is fetched at once
        AppHarness.waitUntil { codes().size == before + 1 && qr.binding.qrImage.drawable != null }
        // Kept by identity, so the test can tell when a new timer replaces it.
        val first = QrCodeFragment.countDownTimer
        // The first code runs for 30 seconds before the second is fetched, so the first code
        // expires 30 seconds before the second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        home.getHomeViewModel().loading.value = false // home loads later: the code is fetched again
        AppHarness.waitUntil { codes().size == before + 2 && QrCodeFragment.countDownTimer !== first }

        // the first code's time is up, the second code's is not
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(170))
        // A real half second lets any work that runs off the main looper reach the log before the
        // count is checked.
        Thread.sleep(500)
        assertEquals(before + 2, codes().size)
        // Eleven more seconds reach 211, past the second code's end, so the third fetch must now
        // happen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        AppHarness.waitUntil { codes().size == before + 3 }
    }

    @Test
    fun theWaitingDialogOffersTheSurvey() {
        val (home, qr, dialog) = openQrTabWhileHomeLoads()
        // The dialog's button starts the survey for a result.
        tapOk(dialog)
        val next = shadowOf(home).nextStartedActivityForResult
        assertEquals(SurveyActivity::class.java.name, next.intent.component!!.className)
        assertEquals(1001, next.requestCode)
        // Closing the dialog fetches the code without waiting for home.
        AppHarness.waitUntil { qr.binding.qrImage.drawable != null }
    }

    @Test
    fun guestSeesTheSignInCallToActionAndNoCode() {
        val home = openHome()
        val before = codes().size
        val qr = openQrTab(home)
        AppHarness.waitUntil { true }
        // A visible container and login button form the signed-out layout.
        assertEquals(View.VISIBLE, qr.binding.container.visibility)
        assertEquals(View.VISIBLE, qr.binding.loginButton.visibility)
        // Opening the tab as a guest fetches no code.
        assertEquals(before, codes().size)

        qr.binding.loginButton.performClick()
        // The login button shows a dialog, and that dialog's button leads to phone registration.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tapOk(dialog)
        assertEquals(OtpRegisterActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
