/*
 * Pins three helpers: the date picker listener, the debounced click listener and DateUtils'
 * formatting. The tests use Robolectric's application context and its controllable system clock.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PickerAndClickTest {

    @Test
    fun pickedDateIsShownInTheFormatThenReported() {
        val text = TextView(RuntimeEnvironment.getApplication())
        val reported = mutableListOf<Boolean>()
        val calendar = Calendar.getInstance()
        // The listener writes the picked date into text in the given pattern and locale and passes
        // true to the callback. Calendar months are zero-based constants, yet MM prints the
        // month's number.
        DatePickerListener(calendar, "dd.MM.yyyy", Locale("tr", "TR"), text) { reported += it; Unit }
            .onDateSet(null, 1990, Calendar.MARCH, 7)
        assertEquals("07.03.1990", text.text.toString())
        assertEquals(listOf(true), reported)
    }

    @Test
    fun clicksInsideTheIntervalAreDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        val listener = DebouncedClickListener { clicks++ }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        listener.onClick(view)
        // The second click comes at the same instant and is dropped. 999 ms later is still inside
        // the interval, and exactly 1000 ms after the accepted click the next click passes.
        listener.onClick(view)
        ShadowSystemClock.advanceBy(Duration.ofMillis(999))
        listener.onClick(view)
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        listener.onClick(view)
        assertEquals(2, clicks)
    }

    @Test
    fun qrCountdownShowsWholeSecondsAndDatesAreDayFirst() {
        // Milliseconds are cut to whole seconds, so 5999 becomes 5, and padded to two characters;
        // 125 needs no padding.
        assertEquals(" 5", DateUtils.formatSecondsDisplay(5_999))
        assertEquals("125", DateUtils.formatSecondsDisplay(125_000))
        assertEquals("07/03/1990", DateUtils.formatDateDayMonthYear(GregorianCalendar(1990, Calendar.MARCH, 7).time))
    }
}
