/*
 * Replaces a window's background with a ColorDrawable of one ARGB colour.
 */
package ui

import android.graphics.drawable.ColorDrawable
import android.view.Window

object WindowHelper {
    /** Gives the window a plain background of the colour; 0 makes it transparent, so only the dialog's own layout shows. */
    @JvmStatic
    fun applyFlag(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
