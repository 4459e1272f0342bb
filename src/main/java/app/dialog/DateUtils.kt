/*
 * Date helpers: formatting with fixed patterns in a Turkish locale, showing a millisecond count as
 * seconds, and checking whether the current time falls in a late-evening window of today.
 */
package app.dialog

import android.annotation.SuppressLint
import com.cyrizo.a101.app.utils.AppLocale
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

object DateUtils {
    val defaultOffset = 0

    init {
        val currentDate = Date(Time(System.currentTimeMillis()).time)
        val douzeHeures =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.locale)
                .format(Date(Time(System.currentTimeMillis()).time)).toString()
    }

    fun formatDateDayMonthYear(date: Date): String =
        java.text.SimpleDateFormat(
            "dd/MM/yyyy",
            java.util.Locale("tr", "TR"),
        ).format(date.getTime())

    fun formatDateIso(date: Date): String =
        java.text.SimpleDateFormat(
            "yyyy-MM-dd",
            java.util.Locale("tr", "TR"),
        ).format(date.getTime())

    /**
     * Truncates to whole seconds and right-aligns in two characters: 5000 gives " 5", 65000 gives
     * "65", and 123000 widens to "123".
     */
    fun formatSecondsDisplay(total: Long): String =
        String.format("%2d", TimeUnit.MILLISECONDS.toSeconds(total))

    @SuppressLint("SimpleDateFormat")
    fun isWithinNightWindow(): Boolean {
        val today =
            SimpleDateFormat("yyyy-MM-dd", AppLocale.locale)
                .format(Date(Time(System.currentTimeMillis()).time)).toString()
        val nowStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.locale)
            .format(Date(Time(System.currentTimeMillis()).time)).toString()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.locale)
        // Both bounds are today's date at fixed times and the comparisons are strict, with now cut
        // to whole seconds. 22:00:00.4 parses as 22:00:00 and gives false, 22:00:01 gives true,
        // and 23:59:59 gives false.
        val start = format.parse("$today 22:00:00")
        val end = format.parse("$today 23:59:59")
        val now = format.parse(nowStr)
        return start != null && start.before(now) && end != null && end.after(now)
    }
}
