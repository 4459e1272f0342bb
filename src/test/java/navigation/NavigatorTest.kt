package navigation

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    class TargetActivity : Activity()

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun clearTaskStartCarriesExtrasAndNewTaskFlagsAndFinishesCurrent() {
        Navigator.NavigatorBuilder(activity, TargetActivity::class.java).apply {
            bundle = bundleOf("ARG_NEW_USER" to true)
            clearTask = true
            finishCurrent = true
        }.build().navigate()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TargetActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("ARG_NEW_USER", false))
        val taskFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(taskFlags, intent.flags and taskFlags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun requestCodeStartsForResultAndKeepsCurrentScreen() {
        NavigatorLauncher.launch(
            Navigator.Builder(activity, TargetActivity::class.java).clearTop(true).requestCode(1001),
            bundleOf("ARG_BALANCE" to "12,50 TL"),
        )

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1001, started.requestCode)
        assertEquals("12,50 TL", started.intent.getStringExtra("ARG_BALANCE"))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertFalse(activity.isFinishing)
    }
}
