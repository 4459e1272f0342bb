/*
 * Seeds the messaging SDK's inbox with one message and opens the profile tab. It taps the
 * notifications row and reads the intent that home records for a result. Robolectric does not
 * launch that intent, so NotificationActivity is built from it by hand. Once the message shows,
 * tapping its row must open a dialog with the body, and a fresh fetch from the inbox must report
 * the message tagged as opened. list finds the first RecyclerView in a view tree, depth-first.
 */
package profile

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apptest.AppHarness
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.notification.NotificationActivity
import com.zenvoto.Zenvoto
import com.zenvoto.mobileengage.api.inbox.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile tab's inbox row opens the inbox (rc 1003); it lists the SDK's messages; tapping one without an action shows it and marks it opened. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    private fun list(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    @Test
    fun tappedMessageShowsAndIsMarkedOpened() {
        ProfileTestKit.signedIn()
        // Cleared first, so the single() in the later fetch sees only this message.
        Zenvoto.messageInbox.clear()
        val at = 1797291464353L
        // Formats the timestamp with the pattern the row is expected to use, in the JVM's default
        // zone, so the expectation follows whatever zone the tests run in.
        val date = java.text.SimpleDateFormat("HH:mm | dd.MM.yy").format(java.util.Date(at))
        Zenvoto.messageInbox.add(Message("m1", "Hafta sonu fırsatı", "Meyvede %20 indirim seni bekliyor.", at, emptyList(), null))
        val (home, profile) = ProfileTestKit.openProfileTab()
        val row = profile.requireView().findViewById<View>(R.id.component_notifications)
        AppHarness.waitUntil { row.isShown }
        ProfileTestKit.tap(row)
        // Robolectric records the intent and request code of startActivityForResult without
        // starting the activity.
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(NotificationActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(1003, opened.requestCode)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, opened.intent).setup().get()
        AppHarness.waitUntil { AppHarness.shownTexts(activity).contains("Hafta sonu fırsatı") }
        assertTrue(AppHarness.shownTexts(activity).contains(date)) // the row shows when it came, not a raw number

        // Taps the first row of the inbox list, which holds the only message.
        ProfileTestKit.tap(list(activity.window.decorView)!!.getChildAt(0))
        AppHarness.waitUntil { ProfileTestKit.dialogTexts().contains("Meyvede %20 indirim seni bekliyor.") }
        var tags: List<String>? = null
        // fetchMessages answers through a callback, so its tags are captured and then polled for.
        Zenvoto.messageInbox.fetchMessages { tags = it.result!!.messages.single().tags }
        AppHarness.waitUntil { tags != null }
        assertEquals(listOf("opened"), tags)
    }
}
