package app.ui.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.StateListAnimator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.widget.ImageView

/**
 * @param startColor The color at the start of the animation
 * @param endColor The color at the end of the animation
 * @param duration The duration of the animation in milliseconds
 */
fun ImageView.createColorAnimator(
    startColor: Int,
    endColor: Int,
    filterMode: PorterDuff.Mode?,
    duration: Long
): Animator {
    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
    colorAnimation.duration = duration
    colorAnimation.addUpdateListener(ColorFilterUpdateListener(filterMode, colorAnimation, this))
    return colorAnimation
}

/**
 * @param startColor The color in selected state
 * @param endColor The color in normal state
 */
fun ImageView.applyStateColorAnimator(startColor: Int, endColor: Int, filterMode: PorterDuff.Mode?) {
    val stateAnimator = StateListAnimator()

    // The selected state animates from the normal color to the selected color, so the arguments
    // are passed in reverse order.
    val selectedAnimator = createColorAnimator(endColor, startColor, filterMode, 500L)
    stateAnimator.addState(intArrayOf(android.R.attr.state_selected), selectedAnimator)

    val unselectedAnimator = createColorAnimator(startColor, endColor, filterMode, 500L)
    // An empty state set matches every state, so it has to be added after the selected entry or it
    // would always win.
    stateAnimator.addState(intArrayOf(), unselectedAnimator)

    this.stateListAnimator = stateAnimator
    // Re-evaluates the current state so the matching animator runs right away rather than waiting
    // for the next state change.
    this.refreshDrawableState()
}
