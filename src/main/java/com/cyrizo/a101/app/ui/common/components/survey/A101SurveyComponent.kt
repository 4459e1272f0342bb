/*
 * Custom view that inflates the component_a101_survey layout into itself as its child and exposes
 * the generated binding so callers can reach the inflated views.
 */
package com.cyrizo.a101.app.ui.common.components.survey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import app.ui.binding.ProgressBarBinding

class A101SurveyComponent constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    val binding: ProgressBarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_a101_survey, this, true)
}
