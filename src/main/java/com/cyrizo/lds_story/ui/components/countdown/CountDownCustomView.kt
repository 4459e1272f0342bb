package com.cyrizo.lds_story.ui.components.countdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.story2.CountDownBinding
import com.a101.plus.R
import time.TimeValue
import timeformat.CountDownBuilder
import formatter.CountDownFormatter

class CountDownCustomView(context: Context, attr : AttributeSet?) : ConstraintLayout(context, attr, 0) {
    var binding : CountDownBinding = DataBindingUtil.inflate<CountDownBinding>(LayoutInflater.from(context), R.layout.layout_countdown_view, this, true)
    var countDown : CountDownFormatter? = null
    init {
        val cb = CountDownBuilder()
        // Two-digit fields joined by ":", e.g. a value shown as "05:09:".
        cb.printZeroSetting = 4
        cb.minPrintedDigits = 2
        cb.appendField(4)
        cb.appendSeparator(":", ":", null, true, true)
        cb.appendField(5)
        cb.appendSeparator(":", ":", null, true, true)
        countDown = cb.toFormatter()
    }
    fun setCountdown(remainingTime : Long) {
        // Null formatter or binding leaves the text unchanged instead of throwing.
        binding?.countDownText?.setText(countDown?.print(TimeValue(remainingTime)))
    }
    fun setText(text : String) {
        binding?.countDownText?.setText(text)
    }
}
