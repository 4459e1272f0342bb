/*
 * Handles the date chosen in a DatePickerDialog by writing it into a caller-supplied Calendar,
 * showing it in a TextView, then calling a callback with true. The Calendar is changed in place,
 * so whoever passed it in sees the new year, month and day afterwards.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1<Boolean, Unit> action;
    public final Calendar calendar;
    public final String format;
    public final Locale locale;
    public final TextView textView;

    public DatePickerListener(Calendar calendar, String format, Locale locale, TextView textView, Function1<Boolean, Unit> action) {
        this.calendar = calendar;
        this.format = format;
        this.locale = locale;
        this.textView = textView;
        this.action = action;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        String format = this.format;
        Locale locale = this.locale;
        TextView textView = this.textView;
        Function1<Boolean, Unit> action = this.action;
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the picker's month is zero-based
        // like Calendar's, so month 0 stays January; the time of day already in the Calendar is
        // kept.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        // Text follows the given pattern and locale, so month names come out in that locale's
        // language.
        textView.setText(new SimpleDateFormat(format, locale).format(calendar.getTime()));
        action.invoke(Boolean.TRUE);
    }
}
