package app.home

import android.view.ViewTreeObserver
import app.dialog.statusBarHeight

/**
 * OnGlobalLayout callback that pads the content below the header by the header's
 * measured height, and the text view by that height plus the status bar height.
 */
class ToolbarPaddingListener(private val fragment: HomeFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, so the padding is applied once, on the first layout pass.
        fragment.binding.constraintLayoutOne.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.binding.clContainer.setPadding(
            0,
            fragment.binding.constraintLayoutOne.measuredHeight,
            0,
            0
        )
        // Here the status bar height is added, e.g. a 56 px header plus 24 px status bar gives 80
        // px.
        fragment.binding.textFour.setPadding(
            0,
            fragment.binding.constraintLayoutOne.measuredHeight +
                fragment.requireActivity().statusBarHeight(), 0, 0
        )
    }
}
