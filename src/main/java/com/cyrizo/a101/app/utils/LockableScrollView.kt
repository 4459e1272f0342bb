/*
 * Extends ScrollView with a flag that, when false, makes it ignore touches and never intercept
 * them from its children.
 */
package com.cyrizo.a101.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/** A scroll view whose scrolling by touch can be switched off, e.g. while a text is collapsed. */
class LockableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    var isScrollingEnabled = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = isScrollingEnabled && super.onTouchEvent(ev)

    /**
     * Short-circuits when disabled: super is never called, so children receive the whole gesture
     * and no scrolling happens.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isScrollingEnabled && super.onInterceptTouchEvent(ev)
}
