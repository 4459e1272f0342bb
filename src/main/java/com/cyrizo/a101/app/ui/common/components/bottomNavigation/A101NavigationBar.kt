/*
 * Builds its four tab labels in code and keeps selectedItemId and an optional listener as its
 * state. A tap goes through selectItem, which updates the state, recolours every child and then
 * notifies the listener. setSelectedColor on its own only recolours.
 */
package com.cyrizo.a101.app.ui.common.components.bottomNavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.a101.plus.R

/**
 * The home screen's bottom bar: one item a tab, each under its tab's id (R.id.mainFragment,
 * qrCodeFragment, campaignsFragment, profileFragment); the selected item is coloured.
 */
class A101NavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface OnItemSelectedListener {
        fun onItemSelected(itemId: Int)
    }

    private var listener: OnItemSelectedListener? = null
    var selectedItemId = 0
        private set

    init {
        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Each TextView gets width 0 and weight 1, so the four share the bar's width equally.
        for ((itemId, label) in listOf(
            R.id.mainFragment to R.string.nav_home, R.id.qrCodeFragment to R.string.nav_qr,
            R.id.campaignsFragment to R.string.nav_campaigns, R.id.profileFragment to R.string.nav_profile
        )) addView(TextView(context).apply {
            id = itemId
            setText(label)
            gravity = Gravity.CENTER
            minHeight = resources.getDimensionPixelSize(R.dimen.nav_item_height)
            // force is false here, so tapping the tab that is already selected does nothing.
            setOnClickListener { selectItem(itemId, smoothScroll = true, force = false) }
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The start state is set without selectItem, so no listener is called; none is set at this
        // point anyway.
        selectedItemId = R.id.mainFragment
        setSelectedColor(selectedItemId)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    /** Marks the item and tells the listener; without force, the selected item is not selected again. */
    fun selectItem(itemId: Int, smoothScroll: Boolean, force: Boolean) {
        // With force true, the colouring and the listener call run again even for the current
        // item.
        if (!force && itemId == selectedItemId) return
        selectedItemId = itemId
        setSelectedColor(itemId)
        listener?.onItemSelected(itemId)
    }

    fun selectDestination(itemId: Int, smoothScroll: Boolean, force: Boolean) = selectItem(itemId, smoothScroll, force)

    /** Colours the item as selected without selecting it (the QR showcase points at its item). */
    fun setSelectedColor(itemId: Int) {
        // Every child is cast to TextView, so the bar may hold only the labels added in init; an
        // id that matches no child turns all of them grey.
        for (i in 0 until childCount) (getChildAt(i) as TextView).setTextColor(
            ContextCompat.getColor(context, if (getChildAt(i).id == itemId) R.color.mainColor else R.color.nav_bar_grey)
        )
    }
}
