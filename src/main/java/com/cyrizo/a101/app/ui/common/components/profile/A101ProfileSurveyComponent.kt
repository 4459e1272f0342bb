/*
 * Shows a survey rate on a profile card: the layout is inflated into this view at construction,
 * and setSurveyRate writes the rate to the index variable and a bold percent string to the title
 * variable.
 */
package com.cyrizo.a101.app.ui.common.components.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import app.ui.binding.SurveyBinding

class A101ProfileSurveyComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val INITIAL_RATE = 0
    }

    val binding: SurveyBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_a101_profile_survey, this, true
        )
    }

    fun setSurveyRate(rate: Int) {
        binding.index = rate
        // Rate 7 gives "<b>%7</b>".
        binding.title = "<b>%${rate}</b>"
    }
}
