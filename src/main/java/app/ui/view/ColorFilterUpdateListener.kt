/*
 * Applies each ARGB value of a running ValueAnimator as the color filter of the ImageView.
 */
package app.ui.view

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.widget.ImageView

class ColorFilterUpdateListener(val mode: PorterDuff.Mode?, animator: android.animation.ValueAnimator, val view: android.widget.ImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        // The animated value must be an Int, as the ArgbEvaluator produces; a null mode uses the
        // one-argument setColorFilter, which tints with SRC_ATOP.
        val value = it.animatedValue as Int
        if (mode != null) {
            view.setColorFilter(value, mode)
        } else {
            view.setColorFilter(value)
        }
    }
}
