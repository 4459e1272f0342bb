package app.story.display

import android.animation.ValueAnimator
import com.cyrizo.lds_story.story.screen.StoryActivity

/**
 * Drags the story pager by the animated offset while a fake drag is in progress
 */
class ProgressAnimatorListener(val activity: StoryActivity, val reverse: Boolean) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Converts the absolute animated value into a step since the last frame, since fakeDragBy
     * expects a delta.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Frames arriving after the fake drag ends are ignored.
        if (activity.dataBinding.viewPager.isFakeDragging) {
            val value: Int = animation.animatedValue as Int

            var diff = value - activity.scrolling
            if(reverse)
                // Flips the step so the pager is dragged the other way.
                diff *= -1

            activity.scrolling = value
            activity.dataBinding.viewPager.fakeDragBy(diff.toFloat())
        }
    }
}
