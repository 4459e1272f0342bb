/*
 * Walks a ViewGroup's children by index, reading childCount on every check.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup) : MutableIterator<View> {

    var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Stepping index back keeps the next child, which shifts down, from being skipped.
     */
    override fun remove() = group.removeViewAt(--index)
}
