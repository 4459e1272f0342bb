/*
 * Small home-feed helpers: a time-of-day check, a date formatter, a settings prompt, shorthands
 * for UiHelper dialogs and a shared double-tap filter.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import com.a101.plus.R
import com.cyrizo.a101.app.data.service.model.FriendlyMessage
import com.cyrizo.a101.app.utils.AppLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The come-today campaign's countdown window: from 22:00 to the end of the day. */
object DateHelper {
    /**
     * Only hours 22 and 23 pass, so 21:59 gives false and 22:00 to 23:59 give true.
     */
    fun isCountdownWindow(now: Calendar = Calendar.getInstance()): Boolean = now.get(Calendar.HOUR_OF_DAY) >= 22

    /**
     * Gives numeric year-month-day text, formatted with AppLocale.TRLocale.
     */
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", AppLocale.TRLocale).format(date)
}

/** The home feed's permission prompts. */
object PermissionDialogs {
    /** A permission refused for good can only be granted in the app's settings page. */
    fun showGoToSettingsDialog(context: Context, onAccept: () -> Unit) = UiHelper.showRegisterDialog(
        context, context.getString(R.string.location_permission_title), context.getString(R.string.location_permission_description),
        R.drawable.ic_icon_warning, context.getString(R.string.error_settings), onAccept
    )
}

fun Context.openAppSettings() = AppSettingsOpener.open(this)

fun Context.showRegisterDialog(title: String, subtitle: String, icon: Int?, actionText: String, onActionSelected: () -> Unit) =
    UiHelper.showRegisterDialog(this, title, subtitle, icon, actionText, onActionSelected)

fun Context.showFriendlyMessage(friendlyError: FriendlyMessage, isCancelable: Boolean, onAction: () -> Unit) =
    UiHelper.showErrorDialog(this, friendlyError, isCancelable) { onAction() }

fun Activity.showAlert(title: String, description: String, icon: Int?, buttonText: String?, cancelable: Boolean, action: () -> Unit) =
    UiHelper.showPopupMessage(this, title, description, icon, buttonText, cancelable, action)

/** Drops a tap that comes within a second of the previous one, as the throttled click listeners do. */
object ClickGuard {
    // There is one timestamp for the whole object, so a tap on any view within a second of a tap
    // elsewhere is also dropped.
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val now = android.os.SystemClock.elapsedRealtime()
        // A dropped tap leaves lastClickTime as it was, so taps at 5000, 5600 and 6000 ms let the
        // first and third through.
        if (now - lastClickTime < 1000L) return true
        lastClickTime = now
        return false
    }
}
