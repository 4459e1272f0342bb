/*
 * Applies system window insets as padding on top of a saved base padding, so only the chosen sides
 * get the extra space.
 */
package app.ui.view

import android.view.View
import android.view.WindowInsets
import kotlin.jvm.internal.Lambda

/** Adds the system window insets to the initial padding on the enabled sides. */
class InsetsPaddingApplier(val applyLeft: Boolean, val applyTop: Boolean, val applyRight: Boolean, val applyBottom: Boolean) : Lambda<Unit>(3), Function3<View, WindowInsets, PaddingValues, Unit> {
    /**
     * Each side is built from the passed base padding, not the view's current padding, so repeated
     * inset passes never stack: base left 16 with inset 24 gives 40 every time.
     */
    override fun invoke(view: View, insets: WindowInsets, padding: PaddingValues) {
        val left = padding.left + (if(applyLeft) insets.systemWindowInsetLeft else 0)
        val top = padding.top + (if(applyTop) insets.systemWindowInsetTop else 0)
        val right = padding.right + (if(applyRight) insets.systemWindowInsetRight else 0)
        val bottom = padding.bottom + (if(applyBottom) insets.systemWindowInsetBottom else 0)

        view.setPadding(left, top, right, bottom)
    }
}
