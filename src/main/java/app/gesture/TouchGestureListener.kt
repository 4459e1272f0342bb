/*
 * Routes every touch on a view through a GestureDetector, which reports taps, long presses and
 * flings, while onTouch itself tracks moves and the lift after a long press. Subclasses override
 * the four empty hooks.
 */
package app.gesture

import android.annotation.SuppressLint
import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touches on a full-screen page: a tap, a long press and its release go to the hooks below; a
 * downward fling closes the activity.
 */
open class TouchGestureListener(private val activity: Activity) : View.OnTouchListener {

    private var touchedView: View? = null
    private var longPressed = false

    private val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event keeps the detector reporting the rest of the gesture.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            touchedView?.let { onTap(it, e) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            longPressed = true
            touchedView?.let { onHold(it, e) }
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without the starting event there is no distance to measure.
            val start = e1 ?: return false
            val dy = e2.y - start.y
            // Screen y grows downward. A fling from y 200 to 400, with 30 sideways and 500 px/s,
            // closes the activity; any upward fling fails.
            if (dy > SWIPE_DISTANCE && abs(dy) > abs(e2.x - start.x) && abs(velocityY) > SWIPE_VELOCITY) {
                activity.finish()
                return true
            }
            return false
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Stored first so the detector's callbacks know which view was touched.
        touchedView = view
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (longPressed) onHoldMove(view, event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (longPressed) {
                longPressed = false
                onRelease(view, event)
            }
        }
        // Consuming every event ensures the up event arrives to end a hold.
        return true
    }

    open fun onTap(view: View, event: MotionEvent) {}
    open fun onHold(view: View, event: MotionEvent) {}
    open fun onHoldMove(view: View, event: MotionEvent) {}
    open fun onRelease(view: View, event: MotionEvent) {}

    companion object {
        const val SWIPE_DISTANCE = 120
        const val SWIPE_VELOCITY = 100
    }
}
