/*
 * Drives the registration form that follows phone verification against a live backend, then checks
 * the account the server returns and the screens the app opens. Each test reaches the form through
 * RegisterSteps with its own phone number, fills the bound fields and clicks continue. The first
 * test reads the saved account over HTTP with the stored access token. The second counts new
 * backend log entries to show that no save request went out. The main looper is idled or advanced
 * by hand wherever the app posts work or debounces clicks.
 */
package register

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.core.content.ContextCompat
import apptest.AppHarness
import backend.Backend
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.common.components.edittext.A101EditText
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity
import com.cyrizo.a101.app.ui.register.activity.ShowContractActivity
import com.cyrizo.a101.app.utils.ContractContent
import com.cyrizo.a101.app.utils.AppLocale
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A new user's registration form saves the account on the server, then invites to the survey. */
@RunWith(RobolectricTestRunner::class)
class RegisterFormTest {
    /**
     * JUnit runs this once, before any test in the class, so every test shares what AppHarness
     * sets up.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    private val prefs get() = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper

    /**
     * Sends the phone through the code step and builds the form from the intent that step started;
     * setup leaves the form resumed and ready for input.
     */
    private fun form(phone: String): ActivityController<RegisterCompleteActivity> {
        val intent = RegisterSteps.nextStarted(RegisterSteps.enterCode(phone))
        return Robolectric.buildActivity(RegisterCompleteActivity::class.java, intent).setup()
    }

    /**
     * The backend.url property is joined straight to the path, so it must end in a slash. The
     * access token stored at login is sent as the header, only the payload object is returned, and
     * the call fails if the body is missing.
     */
    private fun serverAccount() = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("backend.url") + "auth/api/account")
            .header("Authorization", prefs.getAccessToken()).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["payload"].asJsonObject }

    @Test
    fun savedFormIsHeldByTheServerAndTheSurveyInvitationLeadsHome() {
        val screen = form("5550003344")
        val activity = screen.get()
        with(activity.dataBinding) {
            nameInput.setText("Mehmet")
            surnameInput.setText("Yılmaz")
            emailInput.setText("Mehmet@Example.com")
            maleRadio.isChecked = true
            termsCheckBox.isChecked = true
        }
        // accepting the terms shows the membership agreement
        val terms = RegisterSteps.nextStarted(activity)
        assertEquals(ShowContractActivity::class.java.name, terms.component!!.className)
        assertEquals(ContractContent.MEMBERSHIP, terms.getSerializableExtra("ARG_CONTRACT_TYPE"))

        activity.dataBinding.continueButton.performClick()
        // Saving is asynchronous, so the test polls until the survey invitation fragment is
        // attached before it asks the server.
        AppHarness.waitUntil { activity.supportFragmentManager.findFragmentByTag("surveyStartFragment") != null }

        val account = serverAccount()
        assertEquals("MEHMET", account["name"].asString) // the name fields keep upper case
        assertEquals("YILMAZ", account["surname"].asString)
        // The email was typed in mixed case but comes back in lower case.
        assertEquals("mehmet@example.com", account["email"].asString)
        assertEquals("Male", account["gender"].asString)
        assertFalse(account["isRegistered"].asBoolean)
        assertEquals(AppLocale.LoggedInMode.LOGGED_IN_MODE_SERVER.getType(), prefs.getCurrentUserLoggedInMode())

        screen.recreate() // a rotation keeps the invitation
        val invitation = screen.get().supportFragmentManager.findFragmentByTag("surveyStartFragment")!!
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the link's click debounce
        invitation.requireView().findViewById<android.view.View>(R.id.tv_later).performClick()
        val next = RegisterSteps.nextStarted(screen.get())
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("ARG_NEW_USER", false))
    }

    @Test
    fun aBadEmailAndAShortNameAreMarkedAndNothingIsSent() {
        val activity = form("5550004455").get()
        // Entries logged so far, by earlier tests and by reaching this form, are skipped later, so
        // only requests caused by the click are checked.
        val logged = Backend.LOG.size
        with(activity.dataBinding) {
            nameInput.setText("M")
            surnameInput.setText("Yılmaz")
            emailInput.setText("mehmet@")
            continueButton.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val error = ContextCompat.getColor(activity, R.color.error_color)
        // Reads a field's underline colour; the cast assumes the line's background is a plain
        // colour drawable.
        fun line(input: A101EditText) = (input.databinding.lineView.background as ColorDrawable).color
        with(activity.dataBinding) {
            // the refusals are read on each field's error line, under the typed text
            assertEquals(activity.getString(R.string.register_complete_email_error), emailInput.databinding.tvError.text.toString())
            assertEquals(activity.getString(R.string.register_complete_name_error), nameInput.databinding.tvError.text.toString())
            assertTrue(emailInput.databinding.tvError.isShown)
            assertEquals(error, line(emailInput))
            assertEquals(error, line(nameInput))
            // The surname is acceptable, so its line keeps a non-error colour and only the refused
            // fields are marked.
            assertNotEquals(error, line(surnameInput))
        }
        // After the earlier entries are dropped, none of the remaining requests may be the account
        // save.
        assertFalse(Backend.LOG.drop(logged).any { it.startsWith("PUT /auth/api/account") })
    }
}
