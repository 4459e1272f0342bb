/*
 * Fills the savings summary from a list of string pairs through the labels binding adapter,
 * sending positions 0 to 3 to the labels, values, hints and errors variables in that order. A null
 * list changes nothing, a list with fewer than four pairs throws IndexOutOfBoundsException, and
 * pairs past index 3 are ignored.
 */
package com.cyrizo.a101.app.ui.common.components.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import app.ui.binding.SummaryBinding
import kotlin.Pair as LocalizedStrings

class A101ProfilePlusSavingsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: SummaryBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_a101_plus_savings, this, true
        )
    }

    companion object {
        @JvmStatic
        @BindingAdapter("labels")
        fun bindSavings(
            view: A101ProfilePlusSavingsComponent,
            usage: ArrayList<LocalizedStrings<String, String>>?
        ) {
            usage?.apply {
                view.binding.run {
                    labels = usage[0]
                    values = usage[1]
                    hints = usage[2]
                    errors = usage[3]
                }
            }
        }
    }


}
