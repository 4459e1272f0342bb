/*
 * Walks DeleteAccountActivity's navigation graph: the start fragment, the reason list from the
 * server, the warning dialog, the removal request, the success dialog and finally HomeActivity.
 * current() reads the NavHostFragment's primary navigation fragment, so each step sees the
 * fragment that navigation has just switched to. radios gathers the reason buttons the list builds
 * at runtime. The backend's LOG confirms which reason was saved, since the screens do not show it.
 */
package profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.navigation.fragment.NavHostFragment
import apptest.AppHarness
import backend.Backend
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.DeleteAccountActivity
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountReasonListFragment
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountStartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Intro, a reason from the server's list, the warning, save-removed-account, the success dialog, then home. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * Collects radio buttons depth-first in layout order. A view that is neither a radio button
     * nor a group yields an empty list.
     */
    private fun radios(v: View): List<AppCompatRadioButton> =
        if (v is AppCompatRadioButton) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { radios(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun chosenReasonIsSavedAndTheUserGoesHome() {
        // No other test in these files signs in with this number, so the removal saved for it
        // stays on its own account.
        ProfileTestKit.signedIn("5320000002")
        val intent = Intent(RuntimeEnvironment.getApplication(), DeleteAccountActivity::class.java)
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(com.a101.plus.R.id.nav_host_fragment) as NavHostFragment
        // A function rather than a value, because each navigation step replaces the primary
        // fragment.
        fun current() = host.childFragmentManager.primaryNavigationFragment

        ProfileTestKit.tap((current() as DeleteAccountStartFragment).dataBinding.a101Button)
        AppHarness.waitUntil { current() is DeleteAccountReasonListFragment }
        val list = current() as DeleteAccountReasonListFragment
        AppHarness.waitUntil { radios(list.requireView()).isNotEmpty() }
        assertTrue(AppHarness.shownTexts(activity).contains("Kampanyalar bana uygun değil"))

        // Checks the second reason directly rather than by a tap. The LOG check below shows it is
        // the reason whose text was asserted above.
        radios(list.requireView())[1].isChecked = true
        ProfileTestKit.tap(list.dataBinding.btnNext)
        val warning = activity.getString(com.a101.plus.R.string.delete_account_achievements_will_delete)
        AppHarness.waitUntil { ProfileTestKit.dialogTexts().contains(warning) }
        // Confirming the warning dialog is what sends the removal request.
        ProfileTestKit.clickDialogButton()
        // The LOG line names the requester between a fixed prefix and the reason, so only its two
        // ends are matched.
        AppHarness.waitUntil { Backend.LOG.any { it.startsWith("removal requested by") && it.endsWith(": Kampanyalar bana uygun değil") } }

        val success = activity.getString(com.a101.plus.R.string.delete_account_success_title)
        AppHarness.waitUntil { ProfileTestKit.dialogTexts().contains(success) }
        // Dismissing the success dialog leads to HomeActivity, as the check after the next wait
        // shows.
        ProfileTestKit.dialog()!!.dismiss()
        AppHarness.waitUntil { true }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
