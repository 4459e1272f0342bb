/*
 * Walks the registration screens in order: phone entry, the SMS the backend logs, code entry, and
 * the intent each step starts. Every helper builds the next activity from the intent the previous
 * one started, so a test can begin at any later screen with a real server session behind it.
 */
package register

import android.app.Activity
import android.content.Intent
import apptest.AppHarness
import backend.Backend
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The steps of the registration screens as a user takes them, for the tests of the later screens. */
object RegisterSteps {
    /** Enters [phone] on the phone screen and returns the intent it opens the code screen with. */
    fun requestCode(phone: String): Intent {
        // The phone number is typed into etOtp, and submitting starts the code screen.
        val activity = Robolectric.buildActivity(OtpRegisterActivity::class.java).setup().get()
        activity.dataBinding.etOtp.setText(phone)
        activity.dataBinding.btnSubmit.performClick()
        return nextStarted(activity)
    }

    /** The last SMS code the backend sent to [phone]. */
    fun smsCode(phone: String): String = Backend.LOG.last { it.startsWith("SMS to $phone") }.substringAfterLast(' ')

    /** Opens the code screen as the phone screen does for [phone]. */
    fun codeScreen(phone: String): VerifyNumberActivity =
        Robolectric.buildActivity(VerifyNumberActivity::class.java, requestCode(phone)).setup().get()

    /** Opens the code screen for [phone] and enters the code the backend sent, as [typed] changes it. */
    fun enterCode(phone: String, typed: (String) -> String = { it }): VerifyNumberActivity {
        val activity = codeScreen(phone)
        // smsCode takes the last "SMS to" log line for this phone and keeps the text after its
        // last space, so a resent code replaces an earlier one; the default `typed` enters the
        // code unchanged.
        activity.dataBinding.pinView.setText(typed(smsCode(phone)))
        activity.dataBinding.nextButton.performClick()
        return activity
    }

    /**
     * Waits until the activity has started another one; Robolectric's nextStartedActivity removes
     * the intent it returns, so a second call yields the start after it. `next` cannot be null
     * once the wait returns.
     */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        AppHarness.waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }
}
