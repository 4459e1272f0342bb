/*
 * The pager is looked up when the runnable runs, and nothing happens if it is absent. Any
 * direction other than 0 goes back: target 3 scrolls smoothly to 4 with direction 0 and to 2 with
 * direction 1.
 */
package storyviewer

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.a101.plus.R

/** Moves the viewer from the story at [targetPosition] to the next one (direction 0) or the previous one (1). */
class StoryPageRunnable(private val activity: Activity, private val targetPosition: Int, private val direction: Int) : Runnable {
    override fun run() {
        val pager = activity.findViewById<ViewPager2>(R.id.vpStories) ?: return
        pager.setCurrentItem(if (direction == 0) targetPosition + 1 else targetPosition - 1, true)
    }
}
