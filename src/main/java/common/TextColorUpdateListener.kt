/*
 * The animator must produce Int values, such as one built with ofArgb; any other value type fails
 * the cast.
 */
package common

import android.animation.ValueAnimator
import android.widget.TextView

/** Sets each animated ARGB value as the text colour of the view. */
class TextColorUpdateListener(val view: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.setTextColor(animator.animatedValue as Int)
    }
}
