/*
 * Shows one profile row with an icon, a title, an optional description and a count badge, inflated
 * into this view at construction. Each setter ignores null or empty input and leaves the previous
 * content in place. The two binding adapters pass values to those setters only when both the view
 * and the value are non-null.
 */
package com.cyrizo.a101.app.ui.common.components.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import app.ui.binding.RoundedCardBinding
import app.dialog.hide
import app.dialog.show

class A101ProfileItemComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: RoundedCardBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_a101_profile_item, this, true
        )
    }

    fun setIcon(icon: Drawable?) {
        icon?.let { 
            binding.iconImage.setImageDrawable(it)
        }
    }

    fun setDesc(desc: String?) {
        // A null or empty description is skipped, and the description view is shown here but never
        // hidden again by this class.
        desc.takeIf { 
            !it.isNullOrEmpty()
        }?.also {
            binding.tvDesc.text = it
            binding.tvDesc.show()
        }
    }

    fun setTitle(title: String?) {
        title.takeIf { 
            !it.isNullOrEmpty()
        }?.also { 
            binding.platformText.text = it
        }
    }

    fun setIconCount(count: Int) {
        // Zero hides the badge, and any other value, negative ones included, is written as text,
        // so 3 shows "3".
        if (count == 0) {
            binding.rlCountIcon.hide()
        } else {
            binding.titleText.text = count.toString()
            binding.rlCountIcon.show()
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("bind:title")
        fun bindTitle(view: A101ProfileItemComponent?, title: String?) {
            view?.also { 
                title?.also { text ->
                    view.setTitle(text)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("bind:icon")
        fun bindIcon(view: A101ProfileItemComponent?, icon: Drawable?) {
            view?.also {
                icon?.also {
                    view.setIcon(it)
                }
            }
        }
    }
}
