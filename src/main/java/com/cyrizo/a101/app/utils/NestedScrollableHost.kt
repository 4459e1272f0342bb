/*
 * A FrameLayout that decides, at the start of each touch, whether its parent may take over the
 * gesture.
 */
package com.cyrizo.a101.app.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps a scrollable child inside a ViewPager2 page: while a touch starts on it, the pager is
 * asked not to take the gesture, so the child scrolls instead of the pager turning.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only the first child is checked, in both vertical directions. A child that cannot
            // scroll either way, or having no child at all, lets the parent intercept again.
            parent?.requestDisallowInterceptTouchEvent(getChildAt(0)?.let { it.canScrollVertically(1) || it.canScrollVertically(-1) } == true)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
