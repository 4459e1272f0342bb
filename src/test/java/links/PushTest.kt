/*
 * Drives the HMS messaging service built by Robolectric and reads the results through the shadow
 * NotificationManager and the messaging SDK's inbox. The static availability flag on
 * HuaweiApiAvailability decides whether pushes and tokens are handled, so each test sets it before
 * the service call and the teardown turns it off again. A tap on a notification is replayed by
 * building the activity its content intent targets, then following the splash's started intent to
 * home.
 */
package links

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import apptest.AppHarness
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.splash.SplashActivity
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.push.RemoteMessage
import com.zenvoto.Zenvoto
import com.zenvoto.service.ZenvotoHuaweiMessagingService
import di.AppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.NotificationOpenedActivity

/** A push reaching the messaging service shows a notification, lands in the inbox and its deep link opens the page. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @After
    fun noHms() {
        // The flag is static, so without this reset a test that turned it on would leak into the
        // next one.
        HuaweiApiAvailability.available = false
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private fun service() = Robolectric.buildService(ZenvotoHuaweiMessagingService::class.java).create().get()

    /**
     * The fetch answers through a callback, so the titles are polled until it has run.
     */
    private fun inbox(): List<String?> {
        var titles: List<String?>? = null
        Zenvoto.messageInbox.fetchMessages { titles = it.result!!.messages.map { m -> m.title } }
        AppHarness.waitUntil { titles != null }
        return titles!!
    }

    @Test
    fun pushOnAHuaweiDeviceShowsANotificationThatOpensTheApp() {
        HuaweiApiAvailability.available = true
        // A data-only message: title and body, plus the u field as a JSON string.
        service().onMessageReceived(RemoteMessage(mapOf("title" to "Hafta sonu", "body" to "İndirimler başladı", "u" to "{\"sid\":\"m1\"}")))
        AppHarness.waitUntil { notifications.allNotifications.isNotEmpty() }

        val shown = notifications.allNotifications.single()
        assertEquals("a101_plus", shown.channelId)
        // Importance is read from the channel registered with the notification manager, not from
        // the notification itself.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("a101_plus").importance)
        assertEquals("Hafta sonu", shown.extras.getCharSequence("android.title").toString())
        // The tap goes first to NotificationOpenedActivity, which then launches the app, as the
        // last test follows.
        assertEquals(NotificationOpenedActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        assertTrue(inbox().contains("Hafta sonu"))
    }

    @Test
    fun pushesAndTokensAreLeftAloneWithoutHuaweiServices() {
        service().onMessageReceived(RemoteMessage(mapOf("title" to "Yok")))
        service().onNewToken("t-1")
        // A short wait gives any ignored work a chance to show up before the negative checks.
        AppHarness.waitUntil(1000) { true }
        assertTrue(notifications.allNotifications.isEmpty())
        // Without services the message reaches neither the tray nor the inbox.
        assertTrue("Yok" !in inbox())

        HuaweiApiAvailability.available = true
        service().onNewToken("t-2")
        // Once services are available, a new token is held as the pending token.
        AppHarness.waitUntil { AppComponent.get().pushTokenHolder.pendingToken.get() == "t-2" }
    }

    @Test
    fun openedPushWithADeepLinkOpensItsPage() {
        HuaweiApiAvailability.available = true
        // The ems field's default action is a DeepLink app event whose payload url names the
        // QRCODE page.
        val ems = "{\"default_action\":{\"type\":\"MEAppEvent\",\"name\":\"DeepLink\",\"payload\":{\"url\":\"shopapp://open/QRCODE\"}}}"
        service().onMessageReceived(RemoteMessage(mapOf("title" to "Kodun hazır", "ems" to ems)))
        AppHarness.waitUntil { notifications.allNotifications.isNotEmpty() }

        // the user taps the notification: the SDK opens the app and reports the push's DeepLink event
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        val opened = Robolectric.buildActivity(NotificationOpenedActivity::class.java, tap).setup().get()
        val launch = shadowOf(opened).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        AppHarness.waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // The page name after open/ in the url arrives as the deeplinkParams extra.
        assertEquals("QRCODE", next!!.getStringExtra("deeplinkParams"))
    }
}
