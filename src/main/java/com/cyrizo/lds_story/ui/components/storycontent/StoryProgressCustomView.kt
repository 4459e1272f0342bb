/*
 * A progress bar styled with the story drawable that owns a linear animator for its progress
 * property, running toward a maximum of 1000 over a story's duration.
 */
package com.cyrizo.lds_story.ui.components.storycontent

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.core.content.ContextCompat as AppColors
import com.a101.plus.R
import progress.ProgressTracker
import storyconfig.SnapListener

class StoryProgressCustomView(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0) {

    private val storyDuration = 5000L
    private var label = ""
    private var paused = false
    private var progressTracker: ProgressTracker

    private val MAX_PROGRESS_BAR = 1000
    private var initialDuration: Long = 0
    private var progressAnimator: ObjectAnimator? = null

    private var snapProgressListener: SnapListener? = null

    init {
        progressTracker = ProgressTracker(this)
        progressDrawable = AppColors.getDrawable(
            context,
            R.drawable.progress_bg
        )
        max = MAX_PROGRESS_BAR

        initialDuration = storyDuration.toLong()
        // With only an end value given, the animator runs from the bar's current progress to 1000,
        // lasting 5000 ms unless setStoryDuration changes it.
        progressAnimator = ObjectAnimator.ofInt(this, "progress", MAX_PROGRESS_BAR)
        if (progressAnimator != null) {
            progressAnimator!!.interpolator = LinearInterpolator()
            progressAnimator!!.duration = initialDuration.toLong()
        }
    }

    fun setOnSnapProgressListener(snapListener: SnapListener?) {
        snapProgressListener = snapListener
    }

    fun setStoryDuration(duration: Long) {
        if (progressAnimator != null) {
            // Durations above 15000 ms are capped, so 20000 becomes 15000 while 8000 stays 8000;
            // with no animator the call does nothing.
            progressAnimator!!.duration = if (duration > 15000) 15000.toLong() else duration
        }
    }
}
