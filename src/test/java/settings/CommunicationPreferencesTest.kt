/*
 * Checks the call-consent switch against the backend across reopenings. open goes through the
 * settings row and waits until the content is visible, which shows the switches have loaded. Posts
 * are counted in Backend.LOG against a baseline taken before each change. Turning the switch on
 * posts right away. Turning it off first shows a dialog, where the close icon keeps the switch on
 * and OK turns it off and posts once. Each reopening reads the state back from the server.
 */
package settings

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import apptest.AppHarness
import backend.Backend
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.CommunicationPreferencesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The three consent switches come from the backend; a change is posted and holds on reopening. */
@RunWith(RobolectricTestRunner::class)
class CommunicationPreferencesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()

        /**
         * Includes the "-> 200" status, so only successful posts are counted.
         */
        private const val POSTED = "POST /auth/api/account/user-consent-definition -> 200"
    }

    private fun open(): CommunicationPreferencesActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val intent = SettingsTest.openRow(settings, R.id.component_communication_preferences)
        val screen = Robolectric.buildActivity(CommunicationPreferencesActivity::class.java, intent).setup().get()
        // cl_root becomes visible once the content has loaded, so switch states read after this
        // come from the backend.
        AppHarness.waitUntil { screen.findViewById<View>(R.id.cl_root).visibility == View.VISIBLE }
        return screen
    }

    /**
     * Sends a real down/up touch pair at (1, 1) with the same timestamp instead of performClick,
     * so the switch's own touch handling runs.
     */
    private fun tap(screen: CommunicationPreferencesActivity, id: Int): SwitchCompat {
        val switch = screen.findViewById<SwitchCompat>(id)
        val now = SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        return switch
    }

    /**
     * Counts every successful consent post in the whole log; the tests compare it with a baseline
     * and not with zero.
     */
    private fun posts() = Backend.LOG.count { it.startsWith(POSTED) }

    @Test
    fun turningCallConsentOnAndOffIsPostedAndHoldsOnReopening() {
        AppHarness.signIn()
        var screen = open()
        assertFalse(screen.findViewById<SwitchCompat>(R.id.sw_call).isChecked)

        // Turning on posts at once.
        var before = posts()
        assertTrue(tap(screen, R.id.sw_call).isChecked)
        AppHarness.waitUntil { posts() == before + 1 }
        screen = open()
        assertTrue(screen.findViewById<SwitchCompat>(R.id.sw_call).isChecked)

        // Turning off asks first: cancel keeps it on and posts nothing, OK turns it off.
        before = posts()
        tap(screen, R.id.sw_call)
        // The close icon cancels the dialog, so the switch stays on.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ic_close).performClick()
        assertTrue(screen.findViewById<SwitchCompat>(R.id.sw_call).isChecked)
        tap(screen, R.id.sw_call)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_okey).performClick()
        assertFalse(screen.findViewById<SwitchCompat>(R.id.sw_call).isChecked)
        AppHarness.waitUntil { posts() == before + 1 }
        screen = open()
        assertFalse(screen.findViewById<SwitchCompat>(R.id.sw_call).isChecked)
        // Exactly one post since the baseline shows that the cancel sent nothing and the reopening
        // sent nothing.
        assertEquals(before + 1, posts())
    }
}
