/*
 * Grows a view's layout height from zero up to targetHeight.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class HeightAnimation(val view: View, val targetHeight: Int): Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Height follows the interpolated time, so target 300 at 0.5 gives 150; on the last frame
        // it becomes WRAP_CONTENT.
        view.layoutParams.height = if(interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
