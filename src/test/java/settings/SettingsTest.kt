/*
 * Covers the settings screen: the version text, the update check and the rows that open other
 * screens. The companion also serves the other test classes: backendData exposes the backend's
 * live data for a test to change, and openRow taps a row after moving the clock on. Tests that
 * change backendData or the HuaweiApiAvailability flag put them back in finally, because later
 * tests share them.
 */
package settings

import android.view.View
import apptest.AppHarness
import backend.Backend
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.OurStoryActivity
import android.content.Intent
import android.os.Looper
import com.cyrizo.a101.app.ui.profile.settings.activity.RateUsActivity
import com.google.gson.JsonObject
import com.huawei.hms.api.HuaweiApiAvailability
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen shows the version, asks the backend for an update and opens its rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * backendData reads the static "data" field of Backend by reflection; it returns the live
     * object, so any change applies to every request until it is put back.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()

        /** The backend's data, to vary what it serves for one test. */
        fun backendData(): JsonObject =
            Backend::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject

        /**
         * Taps a row of [activity] and returns the screen it starts; the clock first moves past the
         * rows' one-second tap guard.
         */
        fun openRow(activity: android.app.Activity, id: Int): Intent {
            // The main-looper clock moves forward on each call, so tapping several rows on one
            // activity keeps clearing the guard.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            activity.findViewById<View>(id).performClick()
            // Returns the start the tap caused and removes it from the queue.
            return shadowOf(activity).nextStartedActivity
        }
    }

    @Test
    fun settingsShowsVersionChecksForUpdateAndOpensOurStory() {
        AppHarness.signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // First waits for a successful update check in the log, then for the view model to hold
        // its response; the read throws until then, and runCatching turns it into a readiness
        // test.
        AppHarness.waitUntil { Backend.LOG.any { it.startsWith("POST /auth/api/public/checkUpdateForSettings -> 200") } }
        AppHarness.waitUntil { runCatching { settings.viewModel.checkUpdateForSettingsResponse }.isSuccess }
        val texts = AppHarness.shownTexts(settings)
        assertTrue(texts.contains("Versiyon 1.5.2"))
        // 1.5.2 is the latest version, so the update row stays hidden.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.tv_update).visibility)

        val story = openRow(settings, R.id.component_story)
        assertEquals(OurStoryActivity::class.java.name, story.component!!.className)
    }

    @Test
    fun newerVersionShowsUpdateRowWhichOpensTheHuaweiStore() {
        val update = backendData().getAsJsonObject("update")
        // With 1.6.0 served as the latest version, the update row shows.
        update.addProperty("latestVersion", "1.6.0")
        // With this flag true, the update row opens the "appmarket" store link asserted below.
        HuaweiApiAvailability.available = true
        try {
            val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            AppHarness.waitUntil { settings.findViewById<View>(R.id.tv_update).visibility == View.VISIBLE }
            AppHarness.waitUntil { runCatching { settings.viewModel.checkUpdateForSettingsResponse }.isSuccess }
            val store = openRow(settings, R.id.tv_update)
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("appmarket://details?id=app", store.dataString)
        } finally {
            // Puts back the values the other tests expect: 1.5.2 and an unavailable flag.
            update.addProperty("latestVersion", "1.5.2")
            HuaweiApiAvailability.available = false
        }
    }

    /** The static screens, both opened from their settings rows, show their texts. */
    @Test
    fun ourStoryAndRateUsShowTheirTexts() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Both rows are opened from the same settings activity, one after the other.
        val intent = openRow(settings, R.id.component_story)
        val story = Robolectric.buildActivity(OurStoryActivity::class.java, intent).setup().get()
        assertTrue(AppHarness.shownTexts(story).contains(story.getString(R.string.our_story_title)))

        val rateRow = openRow(settings, R.id.tv_rate_us)
        assertEquals(RateUsActivity::class.java.name, rateRow.component!!.className)
        val rate = Robolectric.buildActivity(RateUsActivity::class.java, rateRow).setup().get()
        assertTrue(AppHarness.shownTexts(rate).contains(rate.getString(R.string.rate_us_title)))
    }
}
