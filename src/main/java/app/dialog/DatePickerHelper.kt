/*
 * Turns a TextView into a tap-to-pick date field. It opens a Holo-light picker that starts at
 * today's date. The picked date goes to DatePickerListener together with the format, the Turkish
 * locale, this view and onDateChanged. DatePickerClickListener gets onClick, the dialog and the
 * min and max bounds.
 */
package app.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import com.a101.plus.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun TextView.showDatePicker(
    context: Context,
    format: String,
    min: Date?,
    max: Date?,
    onDateChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    isFocusableInTouchMode = false
    isClickable = true
    isFocusable = false
    // Also sets the process-wide default locale to Turkish, so every later default-locale format
    // in the app uses it.
    val locale =
        Locale("tr", "TR")
            .also { Locale.setDefault(it) }
    context.resources.configuration.setLocale(locale)
    val calendar = Calendar.getInstance()
    val datePicker =
        DatePickerDialog(
            context,
            AlertDialog.THEME_HOLO_LIGHT,
            DatePickerListener(calendar, format, locale, this, onDateChanged),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).apply {
            // Here this is the dialog itself, whose click handling passes the picked date to its
            // listener when the positive button is pressed.
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(R.string.txt_dialog_choose),
                this,
            )
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.txt_cancel),
                null as DialogInterface.OnClickListener?,
            )
        }
    setOnClickListener(DatePickerClickListener(onClick, context, datePicker, min, max))
}
