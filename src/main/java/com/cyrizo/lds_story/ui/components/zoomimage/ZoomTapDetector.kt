/*
 * Forwards a downward swipe on the zoom view to the listener's onPressDown and returns false for
 * every direction.
 */
package com.cyrizo.lds_story.ui.components.zoomimage

import story.OnSwipeListener

internal class ZoomTapDetector(private val view: ZoomImageView)
    : OnSwipeListener() {

    override fun handleDirection(direction: OnSwipeListener.SwipeDirection): Boolean {
        if (direction == OnSwipeListener.SwipeDirection.DOWN) {
            view.touchListener?.onPressDown()
        }
        return false
    }
}
