/*
 * When a punch animation ends and the component reports completed, shows the yellow progress bar
 * and hides the plain one. It then animates the scroll view's height from 0 to the header's top
 * and slides the progress track with a second animator. PunchAnimatorListener reacts only to the
 * end event, and PunchProgressListener applies each animated value to the track.
 */
package app.ui.home

import android.animation.Animator
import android.animation.ValueAnimator
import com.cyrizo.a101.app.ui.common.components.home.A101HomePunchComponent
import app.dialog.ViewUtils.animateHeightValues
import app.dialog.ViewUtils.setInvisibleOrGone
import app.dialog.ViewUtils.setVisible
import com.cyrizo.a101.app.ui.common.components.home.header
import com.cyrizo.a101.app.ui.common.components.home.pbProgress
import com.cyrizo.a101.app.ui.common.components.home.pbProgressYellow
import com.cyrizo.a101.app.ui.common.components.home.progressTrack
import com.cyrizo.a101.app.ui.common.components.home.scrollview

class PunchAnimatorListener(val component: A101HomePunchComponent) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // If the component is not completed, nothing happens; the other callbacks are empty.
        if (component.completed) {
            setVisible(component.binding.pbProgressYellow)
            setInvisibleOrGone(component.binding.pbProgress)
            animateHeightValues(component.binding.scrollview, 0, component.binding.header.top)

            // The values run from the track's measured height down to -100, so translationY moves
            // the track from that far below its laid-out place to 100 pixels above it over 1000
            // ms.
            val animator = ValueAnimator.ofInt(component.binding.progressTrack.measuredHeight, -100)
            animator.addUpdateListener(
                PunchProgressListener(component)
            )
            animator.duration = 1000
            animator.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}

/** Moves the filled card's track with the animation's value. */
class PunchProgressListener(private val component: A101HomePunchComponent) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds because an animator made with ofInt produces Int values.
        component.binding.progressTrack.translationY = (animation.animatedValue as Int).toFloat()
    }
}
