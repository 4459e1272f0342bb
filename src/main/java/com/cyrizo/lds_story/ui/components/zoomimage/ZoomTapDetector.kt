package com.cyrizo.lds_story.ui.components.zoomimage

import storywidget.OnSwipeListener

class ZoomTapDetector(private val view: ZoomImageView)
    : OnSwipeListener() {

    /**
     * Only a downward swipe is passed on; returning false leaves the event unconsumed.
     */
    override fun onSwipe(direction: OnSwipeListener.Direction): Boolean {
        if (direction == OnSwipeListener.Direction.DOWN) {
            view.touchListener?.onPressDown()
        }
        return false
    }
}
