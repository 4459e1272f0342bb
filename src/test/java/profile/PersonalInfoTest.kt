/*
 * Each test signs in with a phone number, opens PersonalInfoActivity and waits until the view
 * model holds the account. It then edits the bound inputs and taps submit. Saved results are read
 * back from the backend through ProfileTestKit.auth, and requests that must not be sent are
 * checked against Backend.LOG. The delete test first creates a removal request directly on the
 * backend, so a second tap meets the already-requested dialog instead of the removal screen.
 */
package profile

import android.app.Activity
import android.content.Intent
import apptest.AppHarness
import backend.Backend
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.DeleteAccountActivity
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The personal info form loads the account, saves edits with PUT account, and checks before deleting. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * Tests that change account state in ways that could collide pass their own number. The
     * default is shared by one test that saves a name and one that sends nothing.
     */
    private fun open(phone: String = "5321112233"): PersonalInfoActivity {
        ProfileTestKit.signedIn(phone)
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity::class.java)
        val activity = Robolectric.buildActivity(PersonalInfoActivity::class.java, intent).setup().get()
        // Waiting for accountResponse means the form is filled before any field is read or edited.
        AppHarness.waitUntil { activity.viewModel.accountResponse.value != null }
        return activity
    }

    @Test
    fun editedNameIsSavedAndReported() {
        val activity = open()
        // as coded, emailInput holds the first name, phoneInput the surname, nameInput the e-mail
        assertTrue(activity.dataBinding.emailInput.text.equals("Ayşe", ignoreCase = true))
        assertTrue(activity.dataBinding.phoneInput.text.equals("Demir", ignoreCase = true))
        assertEquals("ayse@example.com", activity.dataBinding.nameInput.text)

        activity.dataBinding.emailInput.setText("Fatma")
        // Typed in mixed case, while the stored e-mail is expected in lower case.
        activity.dataBinding.nameInput.setText("Fatma@Example.com")
        // as coded, femaleRadio is the one that stands for MALE (the layout labels it so)
        assertTrue(activity.dataBinding.maleRadio.isChecked)
        // The tap clears maleRadio. The gender read back from the server is still expected to be
        // Male.
        ProfileTestKit.tap(activity.dataBinding.femaleRadio)
        assertEquals(false, activity.dataBinding.maleRadio.isChecked)
        ProfileTestKit.tap(activity.dataBinding.submitButton)
        AppHarness.waitUntil { ProfileTestKit.dialogTexts().contains("Üyelik bilgilerin başarıyla güncellendi.") }
        // Reads the account back from the server, so saved values are checked rather than just
        // what the form shows.
        val stored = ProfileTestKit.auth("GET", "account")!!
        assertTrue(stored["name"].asString.equals("Fatma", ignoreCase = true))
        assertEquals("fatma@example.com", stored["email"].asString)
        assertEquals("Male", stored["gender"].asString)

        // Confirming the success dialog finishes the activity with RESULT_OK, after the stored
        // full name has been updated in preferences.
        ProfileTestKit.clickDialogButton()
        AppHarness.waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        val prefs = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper
        assertTrue(prefs.getUserNameSurname().equals("Fatma Demir", ignoreCase = true))
    }

    @Test
    fun emailIsSavedAsTypedOnATurkishDevice() {
        val activity = open("5320000005")
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            activity.dataBinding.emailInput.setText("Ayşe")
            activity.dataBinding.phoneInput.setText("Irmak")
            activity.dataBinding.nameInput.setText("Ayse.Irmak@Example.com")
            ProfileTestKit.tap(activity.dataBinding.submitButton)
            AppHarness.waitUntil { ProfileTestKit.dialogTexts().contains("Üyelik bilgilerin başarıyla güncellendi.") }
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals("ayse.irmak@example.com", ProfileTestKit.auth("GET", "account")!!["email"].asString)
    }

    @Test
    fun invalidFieldsAreNotSent() {
        val activity = open()
        // A one-letter first name and a malformed e-mail. Submitting must send no PUT, show no
        // dialog and show the e-mail error.
        activity.dataBinding.emailInput.setText("F")
        activity.dataBinding.nameInput.setText("not-an-email")
        ProfileTestKit.tap(activity.dataBinding.submitButton)
        // Lets any request or dialog that submit might start get under way before the negative
        // checks run.
        AppHarness.waitUntil { true }
        assertTrue(Backend.LOG.none { it.startsWith("PUT /auth/api/account") })
        assertNull(ProfileTestKit.dialog())
        // The error label lives inside the custom input's own binding.
        val error = activity.dataBinding.nameInput.databinding.tvError
        assertEquals(activity.getString(R.string.register_complete_email_error), error.text.toString())
        assertTrue(error.isShown)
    }

    @Test
    fun deleteOpensTheRemovalScreenUnlessARequestExists() {
        // This account has no removal request yet, so the first tap opens DeleteAccountActivity.
        val activity = open("5320000001")
        ProfileTestKit.tap(activity.findViewById(R.id.tv_delete_account))
        var next: Intent? = null
        AppHarness.waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(DeleteAccountActivity::class.java.name, next!!.component!!.className)

        // Saves a removal request directly on the backend, so the second tap finds one already
        // exists.
        ProfileTestKit.auth("POST", "account/save-removed-account",
            JsonObject().apply { addProperty("removingReasonText", "Diğer") })
        ProfileTestKit.tap(activity.findViewById(R.id.tv_delete_account))
        AppHarness.waitUntil { ProfileTestKit.dialogTexts().contains("Üyelik silme talebin zaten işleme alındı.") }
        // The earlier intent was already taken from the queue, so null here means the second tap
        // started nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
