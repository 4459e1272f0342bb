/*
 * Owns one bar's views and animation and reports the bar's end to StoriesProgressView. start
 * builds a fresh PausableScaleAnimation with the current duration and records its index as the
 * parent's currentIndex. When the animation ends, it shows the bar full and calls the parent's
 * onBarFinished, which starts the next bar. showFull, showEmpty and start all first drop any
 * running animation, so at most one animation per bar is live.
 */
package com.cyrizo.lds_story.story.customview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import com.a101.plus.R

/**
 * One story's bar in [StoriesProgressView]: a track, a front view that the animation fills, and
 * the indicator, a full bar shown once the story has been seen.
 */
class PausableProgressBar(context: Context, val index: Int, private val parent: StoriesProgressView) {

    val view = FrameLayout(context)
    private val front = View(context)
    var indicator: View? = View(context)
    var animation: PausableScaleAnimation? = null
    /**
     * Milliseconds, used for each animation that start builds; 4 seconds until setDuration changes
     * it.
     */
    private var duration = 4000L

    init {
        view.setBackgroundResource(R.color.story_progress_track)
        val full = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        front.setBackgroundResource(R.color.progress_max_active)
        // Hidden until the first animation frame, so a bar that has not started never shows the
        // front at full width.
        front.visibility = View.INVISIBLE
        view.addView(front, full)
        indicator!!.setBackgroundResource(R.color.progress_max_active)
        indicator!!.visibility = View.GONE
        // The indicator is added after front so it draws over it; each child gets its own copy of
        // the layout params.
        view.addView(indicator, FrameLayout.LayoutParams(full))
    }

    /** Also stretches a bar that is already running, as when a video's length becomes known. */
    fun setDuration(duration: Long) {
        this.duration = duration
        animation?.duration = duration
    }

    /** Runs the bar from empty; when it is full the parent moves to the next story. */
    fun start() {
        clearAnimation()
        indicator?.visibility = View.GONE
        parent.currentIndex = index
        val scale = PausableScaleAnimation(duration)
        scale.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                front.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                showFull()
                this@PausableProgressBar.animation = null
                parent.onBarFinished(index)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        animation = scale
        front.startAnimation(scale)
    }

    fun pause() {
        animation?.let {
            if (!it.paused) {
                // Resetting elapsed makes the animation record the time already run on its next
                // frame, since it only measures while elapsed is 0.
                it.elapsed = 0L
                it.paused = true
            }
        }
    }

    /** The story was seen: the bar shows full without telling the parent. */
    fun showFull() {
        clearAnimation()
        front.visibility = View.INVISIBLE
        indicator?.visibility = View.VISIBLE
    }

    /** The story is to be seen again: the bar shows empty. */
    fun showEmpty() {
        clearAnimation()
        front.visibility = View.INVISIBLE
        indicator?.visibility = View.GONE
    }

    private fun clearAnimation() {
        animation?.let {
            // Animation.cancel fires onAnimationEnd for a started animation; removing the listener
            // first keeps a cancelled bar from telling the parent to move on.
            it.setAnimationListener(null)
            it.cancel()
        }
        animation = null
        front.clearAnimation()
    }
}
