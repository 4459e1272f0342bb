/*
 * Runs a scroll sequence on a punch component's scroll view. It jumps to the top view's offset and
 * glides toward the bottom view, then after a delay snaps back to the top and reports completion
 * through onFinished.
 */
package com.cyrizo.a101.app.ui.common.components.home

import android.view.View
import app.dialog.runDelayed

class DelayedPunchScrollAction(
    private val punchComponent: A101HomePunchComponent,
    private val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        punchComponent.binding.scrollview.smoothScrollBetween(
            punchComponent.binding.topView.top,
            punchComponent.binding.bottomView.top
        )

        punchComponent.context.runDelayed(100) {
            // With smooth scrolling off, fullScroll jumps at once instead of animating, and smooth
            // scrolling is switched back on right after.
            punchComponent.binding.scrollview.setSmoothScrollingEnabled(false)
            punchComponent.binding.scrollview.fullScroll(View.FOCUS_UP)
            punchComponent.binding.scrollview.isSmoothScrollingEnabled = true
            onFinished()
        }
    }
}

/** Scrolls smoothly from one offset to the other. */
fun androidx.core.widget.NestedScrollView.smoothScrollBetween(from: Int, to: Int) {
    scrollTo(0, from)
    smoothScrollTo(0, to)
}
