/*
 * Binds a rate, a visibility flag and a search-item style onto a rounded card holding an icon and
 * text. Each setter stores its value, marks one dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under a lock and only updates views whose inputs changed. The
 * rate picks the card's start margin and visibility picks its end margin. The item's selected
 * state picks the icon tint and the card, background and text colors.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.a101.plus.R
import app.binding.adapters.setStartMargin
import app.binding.adapters.setTint
import app.search.SearchItem as ItemStyle
import com.tistory.zladnrms.roundablelayout.RoundableLayout

/**
 * The order in bindings fixes the views: index 0 is the card, 1 the content layout, 2 the icon and
 * 3 the text view.
 */
open class ItemCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractShoppingRateBinding(bindingComponent, root, 0,
        bindings[2] as AppCompatImageView,
        bindings[1] as RoundableLayout,
        bindings[0] as RoundableLayout,
        bindings[3] as AppCompatTextView) {
    // bits 0x1..0x4 mark the changed variables, 0x8 marks a full rebind
    var mDirtyFlags: Long = -1L

    /**
     * Looks up the four views under root and passes them on in that index order.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    init {
        this.iconView.tag = null
        this.contentLayout.tag = null
        this.cardLayout.tag = null
        this.textView.tag = null
        // Tagging root with this binding lets the root view be mapped back to this binding
        // instance.
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // Bit 0x8 is part of every mask tested in executeBindings (0x9, 0xa and 0xc), so the
            // first pass fills all views.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the bits under the lock means a setter running during this pass
        // marks a fresh bit for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val rate: Int? = mRate
        val visible: Boolean? = mVisible
        val viewModel: ItemStyle? = mViewModel
        var marginEnd = 0f
        var viewModelSelected = false
        var marginStart = 0f
        // Example: a null or 0 rate unboxes to 0 and gives margin20, while rate 5 gives margin10.
        if ((dirtyFlags and 0x9L) != 0L) {
            val rateIsZero = ViewDataBinding.safeUnbox(rate) == 0
            dirtyFlags = if (rateIsZero) {
                dirtyFlags or 0x200L
            } else {
                dirtyFlags or 0x100L
            }
            marginStart = if (rateIsZero) {
                cardLayout.resources.getDimension(R.dimen.margin20)
            } else {
                cardLayout.resources.getDimension(R.dimen.margin10)
            }
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // A null visible unboxes to false, so the end margin becomes margin0.
            val isVisible = ViewDataBinding.safeUnbox(visible)
            dirtyFlags = if (isVisible) {
                dirtyFlags or 0x80L
            } else {
                dirtyFlags or 0x40L
            }
            marginEnd = if (isVisible) {
                cardLayout.resources.getDimension(R.dimen.margin20)
            } else {
                cardLayout.resources.getDimension(R.dimen.margin0)
            }
        }
        var viewModelText: String? = null
        var viewModelIcon: Drawable? = null
        var strokeColor = 0
        var backgroundColor = 0
        var textColor = 0
        if ((dirtyFlags and 0xcL) != 0L) {
            // With a null item, the icon and text stay null and selected stays false, so the
            // unselected colors are applied.
            if (viewModel != null) {
                viewModelIcon = viewModel.icon
                viewModelSelected = viewModel.isSelected
                viewModelText = viewModel.text
            }
            dirtyFlags = if (viewModelSelected) {
                dirtyFlags or 0x20L or 0x800L or 0x2000L
            } else {
                dirtyFlags or 0x10L or 0x400L or 0x1000L
            }
            strokeColor = if (viewModelSelected) ViewDataBinding.getColorFromResource(cardLayout, R.color.turquoise) else ViewDataBinding.getColorFromResource(cardLayout, R.color.line_color)
            backgroundColor = if (viewModelSelected) ViewDataBinding.getColorFromResource(contentLayout, R.color.turquoise) else ViewDataBinding.getColorFromResource(contentLayout, R.color.soft_grey)
            textColor = if (viewModelSelected) ViewDataBinding.getColorFromResource(textView, R.color.turquoise) else ViewDataBinding.getColorFromResource(textView, R.color.raven)
        }
        // Uses the same 0xc mask as the block above, so these views are written only when their
        // values were just computed.
        if ((dirtyFlags and 0xcL) != 0L) {
            this.iconView.setImageDrawable(viewModelIcon)
            setTint(iconView, viewModelSelected, ViewDataBinding.getColorFromResource(iconView, R.color.white))
            this.contentLayout.setBackgroundColor(backgroundColor)
            this.cardLayout.setStrokeLineColor(strokeColor)
            TextViewBindingAdapter.setText(this.textView, viewModelText)
            this.textView.setTextColor(textColor)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            val view: View = this.cardLayout
            // The cast requires the card's parent to give MarginLayoutParams and throws otherwise;
            // reassigning layoutParams makes the change take effect.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // getDimension returns pixels as a float, and toInt drops the fraction.
            params.marginEnd = marginEnd.toInt()
            view.layoutParams = params
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            setStartMargin(cardLayout, marginStart)
        }
    }

    /**
     * Stays true while any bit, including a pending full rebind, is still unconsumed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Each setter stores the value before marking its bit, so the pass that clears the bit reads
     * the new value.
     */
    override fun setVisible(visible: Boolean?) {
        this.mVisible = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(35)
        requestRebind()
    }

    override fun setRate(rate: Int?) {
        this.mRate = rate
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(57)
        requestRebind()
    }

    override fun setViewModel(viewModel: ItemStyle?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(66)
        requestRebind()
    }

    /**
     * No observable fields are tracked, so this never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }
}
