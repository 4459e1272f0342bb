package app.ui.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.StateListAnimator
import android.animation.ValueAnimator
import android.widget.TextView
import common.TextColorUpdateListener

/**
 * @param startColor The color at the start of the animation
 * @param endColor The color at the end of the animation
 * @param duration The duration of the animation in milliseconds
 */
fun TextView.createColorAnimator(startColor: Int, endColor: Int, duration: Long): Animator {
    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
    colorAnimation.duration = duration
    colorAnimation.addUpdateListener(TextColorUpdateListener(this))
    return colorAnimation
}

/**
 * @param startColor The color in selected state
 * @param endColor The color in normal state
 */
fun TextView.applyStateColorAnimator(startColor: Int, endColor: Int) {
    val stateAnimator = StateListAnimator()

    // Selected plays from the normal color to the selected color; the arguments are deliberately
    // reversed.
    val selectedAnimator = createColorAnimator(endColor, startColor, 350L)
    stateAnimator.addState(intArrayOf(android.R.attr.state_selected), selectedAnimator)

    val unselectedAnimator = createColorAnimator(startColor, endColor, 350L)
    // The empty state set is a catch-all, so it must follow the selected entry.
    stateAnimator.addState(intArrayOf(), unselectedAnimator)

    this.stateListAnimator = stateAnimator
    this.refreshDrawableState()
}
