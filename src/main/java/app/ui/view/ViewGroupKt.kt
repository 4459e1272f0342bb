/*
 * Lets callers walk a ViewGroup's children lazily and edit a view's layout params in place.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup

fun ViewGroup.children(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator(this@children)
}


inline fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    // The cast is unchecked; assigning the params back makes the view request a new layout.
    val params = layoutParams as T
    block(params)
    layoutParams = params
}
