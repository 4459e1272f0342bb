/*
 * Holds process-wide story settings as mutable singletons that the row and the viewer read.
 * ZoomScaleType.analytics points at StoryPageTracker, which records a seen story both in memory
 * and in SharedPreferences.
 */
package storyconfig

import android.graphics.Color
import android.graphics.Typeface
import app.story.listener.ListItemState
import stories.StoryManager
import storage.PreferencesHolder
import story.ShapeType

/** Told when the story at a position starts and when its last snap ends. */
interface SnapListener {
    fun onPageStarted(position: Int)
    fun onPageEnded(position: Int)
}

/** How the row and the snaps look, as StoryManager.StoryBuilder sets it. */
object StoryBindingConfig {
    var backgroundColor: Int = Color.BLACK
    var regularTypeface: Typeface? = null
    var boldTypeface: Typeface? = null
    var shapeType: ShapeType = ShapeType.CIRCLE
    var isEnabled: Boolean = true
}

/** The story module's settings and the app's listener, read by the viewer. */
object ZoomScaleType {
    /** Images zoom under the finger after a long press. */
    const val FIT_CENTER = true

    /** A click on a snap's link closes the viewer before the link opens. */
    var backPressed = true

    var listItemState: ListItemState? = null

    val analytics = StoryPageTracker
}

/** Marks the story shown at a viewer position as seen, so that the row sorts it behind the unseen ones. */
object StoryPageTracker {
    /**
     * Does nothing before the stories load or for a position outside them. Snaps are marked at
     * once; the flag is written only when preferences exist, in the background through apply().
     * Its key joins id and end date, so id 42 with a null end date gives story_id_shown_42_null.
     */
    fun trackPage(position: Int) {
        val story = StoryManager.stories.value?.getOrNull(position) ?: return
        story.snaps?.forEach { it.isViewed = true }
        PreferencesHolder.sharedPreferences?.edit()
            ?.putBoolean(String.format("story_id_shown_%s_%s", story.id, story.endDate), true)?.apply()
    }
}
