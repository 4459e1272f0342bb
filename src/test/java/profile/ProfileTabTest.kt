/*
 * ProfileTestKit.openProfileTab returns the home activity and its profile fragment. The signed-in
 * test compares the shown balance with balanceText read from the backend's campaign response. It
 * invokes the fragment's onClick directly for two rows and reads the intents home records. The
 * initials test saves an empty surname on the server and signs in again before opening the tab.
 * The guest test opens the tab without signing in and checks which views are shown.
 */
package profile

import android.view.View
import apptest.AppHarness
import com.google.gson.JsonObject
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile tab of home shows the server's balance and opens personal info (rc 1002) and the balance screen; a guest sees only the login. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun profileTabShowsBalanceAndOpensItsScreens() {
        ProfileTestKit.signedIn()
        val (home, profile) = ProfileTestKit.openProfileTab()
        // The expected balance comes from the server's own campaign response, not a literal.
        val balance = ProfileTestKit.campaign("homepage/customer-campaigns/${ProfileTestKit.cdhCode()}")!!["balanceText"].asString
        AppHarness.waitUntil { AppHarness.shownTexts(home).any { it.contains(balance) } }
        assertFalse(profile.requireView().findViewById<View>(R.id.btn_login).isShown)

        // Calls the fragment's click handler directly. Personal info is started for a result, so
        // it is read from nextStartedActivityForResult.
        profile.onClick(profile.requireView().findViewById(R.id.component_personal_info))
        val personal = shadowOf(home).nextStartedActivityForResult
        assertEquals(PersonalInfoActivity::class.java.name, personal.intent.component!!.className)
        assertEquals(1002, personal.requestCode)

        // The balance screen is started without a result, so it shows up in nextStartedActivity.
        profile.onClick(profile.requireView().findViewById(R.id.tv_profile_balance))
        assertEquals(BalanceActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNameWithAnEmptySurnameShowsItsInitials() {
        ProfileTestKit.signedIn("5320000004")
        // Saves an empty surname on the server, the edge case the initials badge has to handle.
        ProfileTestKit.auth("PUT", "account", JsonObject().apply { addProperty("name", "Ada"); addProperty("surname", "") })
        // Signing in again makes the app load the changed name before the tab is opened.
        ProfileTestKit.signedIn("5320000004")
        val (_, profile) = ProfileTestKit.openProfileTab()
        AppHarness.waitUntil { true }
        assertEquals("AA", profile.dataBinding.tvNameFirstCharacters.text.toString())
    }

    @Test
    fun guestSeesTheLoginButtonAndNoMemberRows() {
        // No sign-in, so the tab is opened as a guest.
        val (home, profile) = ProfileTestKit.openProfileTab()
        AppHarness.waitUntil { true }
        val view = profile.requireView()
        assertTrue(view.findViewById<View>(R.id.btn_login).isShown)
        // None of the member rows may be shown to a guest.
        for (id in listOf(R.id.tv_profile_balance, R.id.component_personal_info, R.id.component_notifications))
            assertFalse(view.findViewById<View>(id).isShown)

        ProfileTestKit.tap(view.findViewById(R.id.btn_login))
        assertEquals(OtpRegisterActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
