/*
 * Binding helpers for any View that set visibility from a Boolean, route clicks through
 * ViewUtils.setClickListener, and set bottom, start or top margins from float values.
 */
@file:JvmName("ViewExtKt")
package app.binding.adapters

import android.view.View
import android.view.ViewGroup
import app.dialog.ViewUtils.setClickListener as setOnClick

fun setVisible(view: View, value: Boolean) {
    // False maps to GONE, so the view also gives up its layout space instead of only being hidden.
    view.visibility = if (value) View.VISIBLE else View.GONE
}

fun setClickListener(view: View, listener: View.OnClickListener) {
    // The listener always receives the bound view, whatever the wrapper passes to its own lambda.
    view.setOnClick { listener.onClick(view) }
}

fun setBottomMargin(view: View, height: Float) {
    // The cast needs the parent to supply MarginLayoutParams; toInt truncates, so 12.7f becomes 12
    // px, and assigning layoutParams back makes the view lay out again.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    val heightPx = height.toInt()
    params.bottomMargin = heightPx
    view.layoutParams = params
}

fun setStartMargin(view: View, height: Float) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    val heightPx = height.toInt()
    params.marginStart = heightPx
    view.layoutParams = params
}

fun setTopMargin(view: View, height: Float) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    val heightPx = height.toInt()
    params.topMargin = heightPx
    view.layoutParams = params
}
