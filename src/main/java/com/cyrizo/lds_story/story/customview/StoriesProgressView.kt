/*
 * Lays the bars out in a horizontal row and keeps track of which one runs. Set storiesCount, call
 * bindViews, then start a bar. Each bar sets currentIndex when it starts, and moveToNext and
 * moveToPrevious act on that bar. onBarFinished is the one place that advances, whether a bar
 * filled up or the user skipped.
 */
package com.cyrizo.lds_story.story.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of bars above a story user's stories, one bar per story. A bar that fills up starts the
 * next one and tells the listener; the last one tells it that the stories are finished.
 */
class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onStoryFinished()
    }

    var storiesCount = 0
    var currentStory = 0

    /** The bar that runs or ran last; -1 until one has started. */
    var currentIndex = -1

    val items = ArrayList<PausableProgressBar>()
    private var storiesListener: StoriesListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesListener(listener: StoriesListener?) {
        storiesListener = listener
    }

    /** Builds one bar per story; none runs yet. */
    fun bindViews() {
        removeAllViews()
        items.clear()
        currentIndex = -1
        // A 2 dp gap in pixels, for example 6 px at density 3, placed before every bar but the
        // first.
        val gap = (resources.displayMetrics.density * 2).toInt()
        for (i in 0 until storiesCount) {
            val bar = PausableProgressBar(context, i, this)
            // Zero width with weight 1 shares the row equally among the bars.
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (i > 0) params.marginStart = gap
            addView(bar.view, params)
            items.add(bar)
        }
    }

    fun setAllStoryDuration(duration: Long) {
        items.forEach { it.setDuration(duration) }
    }

    /** Ends the running story at once, as if its bar had filled up. */
    fun moveToNext() {
        // Nothing happens before any bar has started, while currentIndex is -1.
        val bar = items.getOrNull(currentIndex) ?: return
        bar.showFull()
        onBarFinished(bar.index)
    }

    /** Goes back one story, or restarts the first one. */
    fun moveToPrevious() {
        val bar = items.getOrNull(currentIndex) ?: return
        bar.showEmpty()
        if (bar.index == 0) {
            // On the first story onPrev is not called; the bar just runs again.
            bar.start()
            return
        }
        val previous = items[bar.index - 1]
        previous.showEmpty()
        storiesListener?.onPrev()
        previous.start()
    }

    internal fun onBarFinished(index: Int) {
        // Example: with three bars, bar 1 finishing starts bar 2, while bar 2 gives 3, which is
        // not below 3, so the listener hears onStoryFinished.
        if (index + 1 < items.size) {
            storiesListener?.onNext()
            items[index + 1].start()
        } else {
            storiesListener?.onStoryFinished()
        }
    }
}
