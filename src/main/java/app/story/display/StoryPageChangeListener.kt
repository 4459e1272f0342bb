package app.story.display

import android.util.Log
import com.cyrizo.lds_story.story.screen.StoryActivity

/**
 * Keeps the selected page position in sync with the activity
 */
class StoryPageChangeListener(val activity: StoryActivity) : PageChangeAdapter() {
    override fun onPageSelected2(position: Int) {
        Log.d("onPageScrollState", "onPageSelected(): position($position)")
        // Stored before the activity is told, so both hold the same position.
        selectedPosition = position

        activity.initialPosition = position
    }
}
