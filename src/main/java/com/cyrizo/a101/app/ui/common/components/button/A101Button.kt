/*
 * Rounded text button inflated from a data-binding layout. Its label and state are set directly or
 * through the static applyState, which data binding can call from XML. updateState keeps isEnabled
 * and the container's background colour in step.
 */
package com.cyrizo.a101.app.ui.common.components.button

import androidx.core.content.ContextCompat as AppColors
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import app.ui.binding.AbstractRoundableTextBinding

class A101Button(context: Context,
                 attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    private val binding: AbstractRoundableTextBinding =
            DataBindingUtil.inflate<AbstractRoundableTextBinding>(LayoutInflater.from(context), R.layout.component_a101_button, this, true)

    var buttonText: String?
        get() {
            return binding.label.text.toString()
        }
        set(value) {
            binding.label.text = value
        }

    /** An active button takes clicks and shows turquoise, an inactive one does not. */
    var isActive: Boolean
        get() = isEnabled
        set(value) = updateState(value)

    /**
     * isActive reads back isEnabled, so it returns the last value passed here: turquoise is used
     * for true and raven for false.
     */
    fun updateState(enabled: Boolean) {
        isEnabled = enabled
        val res = if (enabled) R.color.turquoise else R.color.raven
        binding.container.setBackgroundColor(AppColors.getColor(context, res))
        binding.container.isClickable = !enabled
    }

    companion object {
        @JvmStatic
        fun applyState(button: A101Button?, enabled: Boolean, text: String?) {
            // A null or empty text leaves the current label unchanged, but the state is still
            // applied whenever the button is non-null.
            if (text != null && text.isNotEmpty() && button != null) {
                button.buttonText = text
            }
            button?.updateState(enabled)
        }
    }
}
