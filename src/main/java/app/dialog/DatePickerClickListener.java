/*
 * Opens a prepared DatePickerDialog when a view is clicked. The click first runs the caller's
 * callback and hides the keyboard, then applies an optional upper date limit and an optional
 * preselected date, shows the dialog and styles its two buttons.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import com.a101.plus.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Calendar;
import java.util.Date;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import unnamed.ViewUtils;

public final class DatePickerClickListener implements View.OnClickListener {
    public final Function0<Unit> clickListener;
    public final Context context;
    public final DatePickerDialog dialog;
    public final Date maxDate;
    public final Date selectedDate;

    public DatePickerClickListener(Function0<Unit> action, Context context, DatePickerDialog datePickerDialog, Date maxDate, Date selectedDate) {
        this.clickListener = action;
        this.context = context;
        this.dialog = datePickerDialog;
        this.maxDate = maxDate;
        this.selectedDate = selectedDate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0<Unit> action = this.clickListener;
        Context context = this.context;
        DatePickerDialog datePickerDialog = this.dialog;
        Date maxDate = this.maxDate;
        Date selectedDate = this.selectedDate;
        action.invoke();
        ViewUtils.hideKeyboard(context);
        // A null maxDate leaves the picker's current limit as it is.
        if (maxDate != null) {
            long longValue = Long.valueOf(maxDate.getTime()).longValue();
            datePickerDialog.getDatePicker().setMaxDate(longValue);
        }
        if (selectedDate != null) {
            long selectedTime = Long.valueOf(selectedDate.getTime()).longValue();
            // Calendar.getInstance uses the default time zone, so the day shown is the local
            // calendar day of selectedDate.
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(selectedTime);
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; both Calendar and
            // DatePicker count months from zero, so a March date passes 2 with no shift.
            datePickerDialog.getDatePicker().updateDate(instance.get(1), instance.get(2), instance.get(5));
        }
        // The styling below comes after show() because an AlertDialog's buttons are created while
        // it is shown and getButton returns null before that.
        datePickerDialog.show();
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
        Button button = datePickerDialog.getButton(-1);
        button.setTextColor(ContextCompat.getColor(context, R.color.turquoise));
        datePickerDialog.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.turquoise));
        Typeface typeface = ResourcesCompat.getFont(context, R.font.tt_fors_medium);
        datePickerDialog.getButton(-1).setTypeface(typeface);
        datePickerDialog.getButton(-2).setTypeface(typeface);
    }
}
