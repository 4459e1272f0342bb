/*
 * Covers the SMS code screen against the test backend, driven through RegisterSteps. A known
 * number with its right code stores a session in the app's preferences and, because the seeded
 * user has no survey answers, opens the survey. A new number opens the registration form with the
 * account payload. A wrong code is built by shifting each digit, and the test checks the error
 * text, the line color and that no token was stored. Two tests move the main looper clock to check
 * the 120-second countdown, the resend and the block on sending once time is up.
 */
package register

import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import apptest.AppHarness
import backend.Backend
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity
import com.cyrizo.a101.app.ui.register.model.AccountResponsePayload
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The SMS code signs the user in; a new user goes on to the registration form, a wrong code shows an error. */
@RunWith(RobolectricTestRunner::class)
class CodeCheckTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * A getter, so every read goes to the current application's helper instead of one captured
     * earlier.
     */
    private val prefs get() = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper

    @Test
    fun rightCodeStoresTheSessionAndOpensTheSurveyForAKnownUser() {
        val activity = RegisterSteps.enterCode("5321112233")
        val next = RegisterSteps.nextStarted(activity)

        // The stored token already carries the Bearer scheme, which ProfileTestKit.auth sends as
        // it is.
        assertTrue(prefs.getAccessToken().startsWith("Bearer "))
        assertTrue(prefs.getRefreshToken()!!.isNotEmpty())
        assertEquals("Customer", prefs.getRole())
        // The stored phone value is a fixed 64 characters, not the 10-digit number itself.
        assertEquals(64, prefs.getEncryptedPhoneNumber()!!.length)
        assertEquals(100001, prefs.cdhCode)
        assertTrue(Backend.LOG.any { it.startsWith("GET /campaign/api/survey/customer-survey-rate -> 200") })
        // the seeded user has answered no survey question yet: rate 0 opens the survey
        assertEquals(SurveyActivity::class.java.name, next.component!!.className)
        // The flag tells the survey that it was opened from login.
        assertTrue(next.getBooleanExtra("ARG_FROM_LOGIN", false))
    }

    @Test
    fun aNewUserGoesOnToTheRegistrationForm() {
        val activity = RegisterSteps.enterCode("5550001122")
        val next = RegisterSteps.nextStarted(activity)
        assertEquals(RegisterCompleteActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        val account = next.getParcelableExtra<AccountResponsePayload>("ARG_ACCOUNT_RESPONSE")!!
        // The form receives the account payload that the backend sent for this number.
        assertEquals(true, account.isRegistered)
    }

    @Test
    fun wrongCodeShowsTheErrorAndTheOrangeLine() {
        // Each digit becomes the next one, with 9 wrapping to 0; for example, 1290 becomes 2301,
        // so no digit matches the right code.
        val activity = RegisterSteps.enterCode("5321112233") { code -> code.map { '0' + (it - '0' + 1) % 10 }.joinToString("") }
        // The backend replies 200 but logs WrongAnswer for the mismatch.
        AppHarness.waitUntil { Backend.LOG.any { it.contains("confirm-sms-token -> 200 WrongAnswer") } }
        AppHarness.waitUntil { activity.dataBinding.errorText.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.otp_verify_number_error), activity.dataBinding.errorText.text.toString())
        // The pin view's tint turns orange to mark the error.
        assertEquals(ContextCompat.getColor(activity, R.color.orangeColor), activity.dataBinding.pinView.backgroundTintList!!.defaultColor)
        // An empty token shows that no session was stored.
        assertEquals("", prefs.getAccessToken())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun resendSendsANewCodeAndRestartsTheCountdown() {
        val activity = RegisterSteps.codeScreen("5321112233")
        // Reads the leading number of the timer text, the part before sn.
        fun secondsLeft() = activity.dataBinding.timerText.text.toString().substringBefore("sn").trim().toInt()
        assertEquals(120, secondsLeft())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // After 30 seconds, at most 90 may remain.
        assertTrue(secondsLeft() <= 90)
        // SMS sends are counted by their log lines for this number.
        val sent = Backend.LOG.count { it.startsWith("SMS to 5321112233") }

        activity.dataBinding.tvReSend.performClick()
        AppHarness.waitUntil { Backend.LOG.count { it.startsWith("SMS to 5321112233") } > sent }
        // A value above 110 can only mean the countdown restarted from 120.
        AppHarness.waitUntil { secondsLeft() > 110 }
    }

    @Test
    fun afterTheCountdownAFullCodeCannotBeSent() {
        val activity = RegisterSteps.codeScreen("5321112233")
        // 121 seconds carries past the 120-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        // The right code is entered, so only the expired countdown can keep the button disabled.
        activity.dataBinding.pinView.setText(RegisterSteps.smsCode("5321112233"))
        assertFalse(activity.dataBinding.nextButton.isEnabled)
        // The view model does not take the entered code.
        assertNull(activity.viewModel.smsCode.value)
    }
}
