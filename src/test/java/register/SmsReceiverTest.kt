/*
 * Plays the device side of the SMS retriever by hand. A test opens the code screen through the
 * real phone step, sends the SMS_RETRIEVED broadcast with a status and a consent intent, then
 * answers the consent start with a result. On success the message text fills the pin and the app
 * moves on to the survey. On a decline the pin stays empty and the log gains no confirmation
 * request.
 */
package register

import android.app.Activity
import android.content.Intent
import apptest.AppHarness
import backend.Backend
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SMS retriever's broadcast (sent here as the device service would) hands the consent screen to the code
 * screen; the message it returns fills the pin and signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
class SmsReceiverTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * The consent intent carries a made-up action so that the start it causes can be told apart
     * from any other.
     */
    private fun retrieved(status: Int) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent.SHOW_SMS"))

    /**
     * The retriever's send permission is granted before the screen opens; the phone step then
     * makes the backend send and log a real code.
     */
    private fun codeScreen(): VerifyNumberActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        return RegisterSteps.codeScreen("5321112233")
    }

    @Test
    fun theConsentedMessageFillsThePinAndSignsIn() {
        val activity = codeScreen()
        activity.sendBroadcast(retrieved(CommonStatusCodes.SUCCESS))
        // peek leaves the start in the queue, and the next line removes it.
        AppHarness.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("consent.SHOW_SMS", consent.intent.action)
        // The start must use the screen's own smsRequestCode, otherwise receiveResult would not be
        // routed to its SMS handling.
        assertEquals(activity.smsRequestCode, consent.requestCode)
        shadowOf(activity).nextStartedActivity // the same start, in the list of plain starts

        val code = RegisterSteps.smsCode("5321112233")
        // The message wraps the code in extra text, so the pin check below shows that the screen
        // pulls out only the code.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Uyelik dogrulama kodun: $code"))
        assertEquals(code, activity.dataBinding.pinView.text.toString())
        assertEquals(SurveyActivity::class.java.name, RegisterSteps.nextStarted(activity).component!!.className)
    }

    @Test
    fun aDeclinedConsentFillsNothingAndSendsNothing() {
        val activity = codeScreen()
        // The log size is noted before the broadcast, so only requests made after it are searched.
        val logged = Backend.LOG.size
        activity.sendBroadcast(retrieved(CommonStatusCodes.SUCCESS))
        AppHarness.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val consent = shadowOf(activity).nextStartedActivityForResult
        // A cancelled consent comes back with no data intent at all.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        // Runs anything the cancel queued before the pin and the log are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("", activity.dataBinding.pinView.text.toString())
        assertFalse(Backend.LOG.drop(logged).any { it.contains("confirm-sms-token") })
    }
}
