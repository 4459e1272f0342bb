/*
 * Tests the phone number screen against the test backend. A full ten-digit number is masked into
 * groups and enables submit. Submitting makes the backend log an SMS and opens the code screen,
 * with the countdown, the number and the area code as extras. A short number leaves submit
 * disabled, and the keyboard's done action sends nothing. A number the server rejects shows the
 * server's message in a dialog. The continue-home link sets the stored logged-in mode to logged
 * out before opening home.
 */
package register

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apptest.AppHarness
import backend.Backend
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import com.cyrizo.a101.app.utils.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The phone number asks the backend for an SMS code and opens the code screen; guests go home. */
@RunWith(RobolectricTestRunner::class)
class PhoneRegistrationTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    private fun open() = Robolectric.buildActivity(OtpRegisterActivity::class.java).setup().get()

    @Test
    fun phoneNumberGetsAnSmsCodeAndOpensTheCodeScreen() {
        val activity = open()
        activity.dataBinding.etOtp.setText("5329876543")
        // The mask formats the ten digits into 3-3-2-2 groups.
        assertEquals("532 987 65 43", activity.dataBinding.etOtp.text.toString())
        assertTrue(activity.dataBinding.btnSubmit.isEnabled)

        activity.dataBinding.btnSubmit.performClick()
        // Set inside the wait's lambda, because the code screen starts only after the SMS request
        // returns.
        var next: android.content.Intent? = null
        AppHarness.waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }

        assertTrue(Backend.LOG.any { it.startsWith("SMS to 5329876543") })
        assertEquals(VerifyNumberActivity::class.java.name, next!!.component!!.className)
        // The code screen gets 120 seconds for its countdown, the start value CodeCheckTest reads.
        assertEquals(120, next!!.getIntExtra("OTP_TIME", 0))
        // The number is passed on in its masked form.
        assertEquals("532 987 65 43", next!!.getStringExtra("PHONE_NUMBER"))
        assertEquals("+90", next!!.getStringExtra("AREA_CODE"))
    }

    @Test
    fun aNumberTooShortForTheMaskSendsNothing() {
        val activity = open()
        val logged = Backend.LOG.size
        // Six digits do not fill the mask.
        activity.dataBinding.etOtp.setText("532987")
        assertFalse(activity.dataBinding.btnSubmit.isEnabled)
        // The keyboard's done action is a second way to submit, so it must be blocked as well.
        activity.dataBinding.etOtp.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Only log lines added after the test began are searched for an SMS request.
        assertFalse(Backend.LOG.drop(logged).any { it.contains("register-sms") })
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aNumberTheServerRejectsShowsItsMessageAndStays() {
        val activity = open()
        activity.dataBinding.etOtp.setText("4321112233")
        activity.dataBinding.btnSubmit.performClick()
        // Gathers the text of every TextView in every dialog still showing, searching each
        // dialog's tree depth-first.
        fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { dialog ->
            val texts = ArrayList<String>()
            fun walk(v: View) {
                if (v is TextView) texts.add(v.text.toString())
                if (v is ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c))
            }
            walk(dialog.window!!.decorView)
            texts
        }
        // The dialog shows the server's own message, which names the expected number format.
        AppHarness.waitUntil { "Numaranı 5XX XXX XX XX biçiminde gir." in dialogTexts() }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun continueWithoutRegisteringOpensHomeAsAGuest() {
        val prefs = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper
        // Starting from a signed-in mode makes the switch to logged out observable.
        prefs.setCurrentUserLoggedInMode(AppLocale.LoggedInMode.LOGGED_IN_MODE_SERVER)
        val activity = open()
        // the link ignores a click within a second of the clock's start, as of the last click
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.dataBinding.tvContinueHome.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The mode is compared through its stored type.
        assertEquals(AppLocale.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), prefs.getCurrentUserLoggedInMode())
    }
}
