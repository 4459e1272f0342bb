/*
 * Scales the view's width from 0 to 1 around its left edge while the height stays unchanged; the
 * linear interpolator keeps the fill in step with time.
 */
package com.cyrizo.lds_story.story.customview

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

/**
 * Fills a progress bar from the left. While paused, the start time moves along with the clock so
 * that the bar stays where it was; elapsed holds the time already run when the pause began.
 */
class PausableScaleAnimation(duration: Long) : ScaleAnimation(
    0f, 1f, 1f, 1f,
    Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f
) {
    var paused = false
    var elapsed = 0L

    init {
        this.duration = duration
        interpolator = android.view.animation.LinearInterpolator()
    }

    override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
        if (paused && elapsed == 0L) {
            // Example: startTime 1000 and a pause seen at 3000 give elapsed 2000; each later frame
            // sets startTime to the frame time minus 2000, so a 4000 ms bar stays at half.
            elapsed = currentTime - startTime
        }
        if (paused) {
            startTime = currentTime - elapsed
        }
        return super.getTransformation(currentTime, outTransformation, scale)
    }
}
