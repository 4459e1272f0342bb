/*
 * Collapses a view by shrinking its layout height from the measured height toward zero, then
 * setting it GONE.
 */
package app.ui.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

fun collapseView(view: View) {
    val measuredHeight = view.measuredHeight
    val collapsingAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            } else {
                val layoutParams = view.layoutParams
                // The height is taken at call time, so 400 at time 0.5 gives 200.
                layoutParams.height = measuredHeight - (measuredHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }

    // One millisecond per dp of height, with at least 200: 900 px at density 2 gives 450 ms, 300
    // px at density 2 gives 150, raised to 200.
    val duration = (measuredHeight.toFloat() / view.context.resources.displayMetrics.density).toInt()
    collapsingAnimation.duration = if(duration >= 200) duration.toLong() else 200L
    view.startAnimation(collapsingAnimation)
}
