/*
 * Shows a countdown in a bound text view, formatting a remaining time in milliseconds as hours and
 * minutes, or showing any given text instead.
 */
package com.cyrizo.lds_story.ui.components.countdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.story2.CountDownBinding
import com.a101.plus.R
import org.joda.time.Period as TimeValue
import org.joda.time.format.PeriodFormatterBuilder as CountDownBuilder
import org.joda.time.format.PeriodFormatter as CountDownFormatter

class CountDownCustomView(context: Context, attr : AttributeSet?) : ConstraintLayout(context, attr, 0) {
    var binding : CountDownBinding = DataBindingUtil.inflate<CountDownBinding>(LayoutInflater.from(context), R.layout.layout_countdown_view, this, true)
    var countDown : CountDownFormatter? = null
    init {
        // Zero fields are still printed and each field is padded to two digits, so 5,400,000 ms,
        // which is 1 hour 30 minutes, prints its hours and minutes as 01 and 30.
        val cb = CountDownBuilder()
        cb.printZeroAlways()
        cb.minimumPrintedDigits(2)
        cb.appendHours()
        cb.appendSeparator(":")
        cb.appendMinutes()
        cb.appendSeparator(":")
        countDown = cb.toFormatter()
    }
    fun setCountdown(remainingTime : Long) {
        binding?.tvCountDown?.setText(countDown?.print(TimeValue(remainingTime)))
    }
    fun setText(text : String) {
        binding?.tvCountDown?.setText(text)
    }
}
