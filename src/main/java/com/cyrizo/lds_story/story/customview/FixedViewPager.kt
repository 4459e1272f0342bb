/*
 * Wraps ViewPager's touch handling so that an IllegalArgumentException thrown while it reads an
 * event is swallowed.
 */
package com.cyrizo.lds_story.story.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The story users' pager. A touch that ViewPager cannot follow (a pointer index out of range while
 * a fake drag runs) is dropped instead of crashing the viewer.
 */
class FixedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // False reports the event as unhandled, so the touch goes on to the parent views.
            false
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // False lets the child keep the gesture instead of the pager taking it over.
            false
        }
}
