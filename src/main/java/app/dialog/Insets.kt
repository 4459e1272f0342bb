/*
 * Each inset change recomputes the padding from values captured at call time.
 */
package app.dialog

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Pads the view by the system bars and the keyboard, on top of its own padding, so its content stays above them. */
fun View.applyInsetsWithPadding() {
    // Bottom padding 16 with a 300-pixel keyboard gives 316 on every pass, never 616.
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        // Left unconsumed so child views still get the insets.
        insets
    }
}
