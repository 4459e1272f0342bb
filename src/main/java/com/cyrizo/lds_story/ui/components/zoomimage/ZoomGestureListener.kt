/*
 * On a long press, turns on lens mode only when zoomOnLongPress is set, and in both cases reports
 * zoom as active to the touch listener.
 */
package com.cyrizo.lds_story.ui.components.zoomimage

import android.view.GestureDetector
import android.view.MotionEvent

class ZoomGestureListener(private val view: ZoomImageView) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        if (view.zoomOnLongPress) {
            view.zooming = true
            view.longPressed = true
        } else {
            view.zooming = false
            view.longPressed = false
        }
        view.touchListener?.onZoomActiveChanged(true)
    }
}
