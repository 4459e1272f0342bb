package story

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A gesture detector that interprets swipes as a specified type of directions.
 */
internal open class OnSwipeListener : GestureDetector.SimpleOnGestureListener() {


    /**
     * Swipe directions to be detected.
     */
    enum class SwipeDirection {
        UP, DOWN, LEFT, RIGHT;

        companion object {
            fun contains(degrees: Double, min: Float, max: Float): Boolean {
                // The lower bound is inclusive and the upper bound exclusive, so a boundary angle
                // belongs to exactly one band.
                return degrees >= min && degrees < max

            }
        }
    }

    /**
     * Subclasses must override this, because the base version always throws.
     */
    open fun handleDirection(direction: SwipeDirection): Boolean {
        throw NullPointerException()
    }

    override fun onFling(
        motionEvent: MotionEvent, motionEvent1: MotionEvent, v: Float, v1: Float
    ): Boolean {
        var x = motionEvent.x
        var y = motionEvent.y
        var dx = motionEvent1.x - x
        var dy = y - motionEvent1.y
        // atan2 gives -π..π, so this yields 0..360. dy is flipped because screen y grows downward.
        var degrees = (Math.atan2(dy.toDouble(), dx.toDouble()) + Math.PI) * 180 / Math.PI
        // This shifts the angle to the usual [0, 360) form, e.g. a pure right swipe (dx 100, dy 0)
        // gives 0.
        degrees = (degrees + 180) % 360
        // The bands are tested in order. RIGHT's 315–360 band comes before DOWN, so DOWN covers
        // 225–315 and LEFT covers 135–225.
        val direction = when {
            SwipeDirection.contains(degrees, 45f, 135f) -> SwipeDirection.UP
            SwipeDirection.contains(degrees, 0f, 45f) || SwipeDirection.contains(
                degrees,
                315f,
                360f
            ) -> SwipeDirection.RIGHT
            SwipeDirection.contains(degrees, 225f, 315f) -> SwipeDirection.DOWN
            else -> SwipeDirection.LEFT
        }
        return handleDirection(direction)
    }
}
