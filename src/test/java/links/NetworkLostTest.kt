/*
 * Feeds loss and return events straight into the network callbacks the app registered with the
 * shadow ConnectivityManager. It then checks the screens started and the account loads in the
 * backend log. The static initialized flag on the application class is set on loss and cleared on
 * return, and while it is set, further losses open nothing.
 */
package links

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import apptest.AppHarness
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.NetworkLostActivity
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Losing the network on a screen opens the network-lost screen, whose button closes it; back online, home reloads the account. */
@RunWith(RobolectricTestRunner::class)
class NetworkLostTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Before
    fun online() {
        // The flag is static and outlives a test in the shared sandbox, so each test starts as if
        // online.
        A101App.initialized = false
    }

    /**
     * Read each time, because the service belongs to the current test's application.
     */
    private val connectivity get() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /**
     * Iterates a copy, so callbacks that register or unregister while handling the event don't
     * disturb the loop.
     */
    private fun lose() = connectivity.networkCallbacks.toList().forEach { it.onLost(null) }
    private fun regain() = connectivity.networkCallbacks.toList().forEach { it.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1)) }

    @Test
    fun lostNetworkOpensTheScreenAndItsButtonClosesIt() {
        val phoneScreen = Robolectric.buildActivity(OtpRegisterActivity::class.java).setup().get()
        lose()
        AppHarness.waitUntil { shadowOf(phoneScreen).peekNextStartedActivity() != null }
        val next = shadowOf(phoneScreen).nextStartedActivity
        assertEquals(NetworkLostActivity::class.java.name, next.component!!.className)

        val lostScreen = Robolectric.buildActivity(NetworkLostActivity::class.java, next).setup().get()
        assertTrue(AppHarness.shownTexts(lostScreen).isNotEmpty())
        // One second on the main looper before the press, so work the screen posted at start has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        lostScreen.binding.actionButton.performClick()
        assertTrue(lostScreen.isFinishing)
    }

    @Test
    fun onlyTheFirstLossOpensTheScreenUntilTheNetworkComesBack() {
        val phoneScreen = Robolectric.buildActivity(OtpRegisterActivity::class.java).setup().get()
        lose()
        AppHarness.waitUntil { shadowOf(phoneScreen).nextStartedActivity != null }
        lose()
        AppHarness.waitUntil(1000) { true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // A second loss while the flag is set starts no further screen.
        assertNull(shadowOf(phoneScreen).nextStartedActivity)

        regain()
        // Regaining the network clears the flag.
        AppHarness.waitUntil { !A101App.initialized }
        assertEquals(true, phoneScreen.viewModel.loginStateEvent.value)
        // With the flag cleared, the next loss opens the screen again.
        lose()
        AppHarness.waitUntil { shadowOf(phoneScreen).nextStartedActivity != null }
    }

    @Test
    fun backOnlineHomeLoadsTheMembersAccountAgain() {
        // Counts successful account loads. Sign-in already made some, so the test compares against
        // the count taken right after it.
        fun accountLoads() = backend.Backend.LOG.count { it.startsWith("GET /auth/api/account -> 200") }
        AppHarness.signIn()
        val signedIn = accountLoads()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppHarness.waitUntil { accountLoads() == signedIn + 1 }
        lose()
        AppHarness.waitUntil { A101App.initialized }
        regain()
        AppHarness.waitUntil { accountLoads() == signedIn + 2 }
    }
}
