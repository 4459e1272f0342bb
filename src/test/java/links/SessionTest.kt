/*
 * Checks two session rules against the backend that AppHarness provides. In the first test, a
 * signed-in user's stored token is swapped for one the backend rejects. A screen that calls the
 * backend is then opened, and the test polls until the screen starts its next activity. In the
 * second test, backAfter registers an Otto subscriber on the shared ServiceHolder bus and fakes a
 * background stay by moving goBackgroundDate back in time. It then counts the SessionRefreshEvent
 * posts. The test calls it first as a guest and then after signIn, so call order matters.
 */
package links

import apptest.AppHarness
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.profile.settings.activity.CommunicationPreferencesActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.squareup.otto.Subscribe
import android.content.Intent
import app.ui.ServiceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** A session the server no longer accepts logs the user out; a long absence refreshes the session's screens. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * Runs once before any test in the class, so every request goes to the harness backend.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * A getter looks up the helper at each use, on the application that is current when the test
     * runs.
     */
    private val prefs get() = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper

    @Test
    fun expiredSessionLogsOutToThePhoneScreen() {
        AppHarness.signIn()
        // Replaces the token that signIn stored with one the backend answers with 401, as the LOG
        // check below shows.
        prefs.setAccessToken("Bearer expired")
        // setup() drives the activity through create, start and resume, so its own backend request
        // fires.
        val screen = Robolectric.buildActivity(CommunicationPreferencesActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps it in next instead
        // of reading it again later.
        AppHarness.waitUntil { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(OtpRegisterActivity::class.java.name, next!!.component!!.className)
        // CLEAR_TASK drops the back stack, so the signed-in screens are gone behind the phone
        // screen.
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(backend.Backend.LOG.any { it.endsWith("-> 401 Unauthorized") })
        assertFalse(prefs.isUserLoggedIn())
        assertFalse(prefs.getAccessToken().startsWith("Bearer"))
        assertEquals(-1, prefs.getCdhCode())
    }

    /**
     * Otto delivers each SessionRefreshEvent to on() by parameter type, and only while this
     * instance is registered.
     */
    class Refreshes {
        var count = 0
        @Subscribe
        fun on(event: A101App.SessionRefreshEvent) { count++ }
    }

    /**
     * Returns how many refresh events one return to the foreground posts after an absence of the
     * given length. For example, 15 minutes moves the date back 900,000 ms.
     */
    private fun backAfter(minutes: Long): Int {
        val refreshes = Refreshes()
        ServiceHolder.getInstance().register(refreshes)
        val listener = A101App.AppLifecycleListener()
        listener.onMoveToBackground()
        // Set after onMoveToBackground, so any date that call records is replaced by the rewound
        // one.
        listener.goBackgroundDate = Date(System.currentTimeMillis() - minutes * 60_000)
        listener.onMoveToForeground()
        // A condition that is always true gives queued work and posts a chance to run before the
        // subscriber leaves the bus.
        AppHarness.waitUntil(1000) { true }
        // Unregistering keeps the counts of separate calls apart on the shared bus.
        ServiceHolder.getInstance().unregister(refreshes)
        return refreshes.count
    }

    @Test
    fun fifteenMinutesAwayRefreshesASignedInSessionOnly() {
        // Still a guest at this point, so even 20 minutes away posts nothing. After signIn, 14
        // minutes gives 0 and 15 gives 1, so 15 is the inclusive threshold.
        assertEquals(0, backAfter(20))
        AppHarness.signIn()
        assertEquals(0, backAfter(14))
        assertEquals(1, backAfter(15))
    }
}
