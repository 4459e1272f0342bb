/*
 * Shows a survey rate card: the init block inflates the survey-progress layout into this view, and
 * both methods write the same two binding variables, a numeric selection and a bold percent
 * string. setSurveyRate fills both from one rate, and startLoading resets them.
 */
package com.cyrizo.a101.app.ui.common.components.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import app.ui.binding.ComponentA101HomeSurveyProgressBinding

class A101HomeSurveyComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val INITIAL_RATE = 0
    }

    val binding: ComponentA101HomeSurveyProgressBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_a101_home_survey_progress, this, true
        )
    }

    fun setSurveyRate(rate: Int) {
        binding.selection = rate
        // Rate 42 gives "<b>%42</b>", with the percent sign placed before the number.
        binding.answer = "<b>%${rate}</b>"
    }

    /** While a new rate loads the card shows none; [setSurveyRate] fills it again. */
    fun startLoading() {
        binding.selection = INITIAL_RATE
        binding.answer = null
    }
}
