/*
 * Turns a downward swipe on a snap's background into the call that a press down on its image
 * makes. StoryTouchListener passes every touch to a GestureDetector whose listener is a
 * SnapSwipeListener, which reads the snap and its index from its SnapSwipeState.
 */
package storybase

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.story.model.Snap
import handler.OfferHandler
import story.OnSwipeListener

/** The snap a page's swipes are about. */
internal class SnapSwipeState(val snap: Snap?, val index: Int) {
    var swipeListener: SnapSwipeListener? = null
}

/** A downward swipe on a snap closes the viewer, as a press down on its image does. */
internal class SnapSwipeListener(private val offerHandler: OfferHandler?, private val state: SnapSwipeState) :
    OnSwipeListener() {
    /**
     * Returning true for the down event keeps the rest of the gesture coming to this view, because
     * StoryTouchListener passes the result back out.
     */
    override fun onDown(e: MotionEvent) = true

    override fun handleDirection(direction: SwipeDirection): Boolean {
        // Other directions return false and leave the touch unconsumed; a null snap still consumes
        // a downward swipe.
        if (direction != SwipeDirection.DOWN) return false
        state.snap?.let { offerHandler?.onSnapPressed(it, state.index) }
        return true
    }
}

/** Feeds a snap's background touches to its swipe detector. */
class StoryTouchListener(private val detector: GestureDetector, fragment: Any) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent) = detector.onTouchEvent(event)
}
