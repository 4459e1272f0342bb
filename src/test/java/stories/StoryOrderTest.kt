/*
 * Checks the order ListDiffUtil hands back for a row of stories, before and after
 * ZoomScaleType.analytics.trackPage reports one of them, with shared preferences and
 * StoryManager.stories filled first.
 */
package stories

import android.content.Context
import app.story.model.Snap
import app.story.model.Story
import app.story.model.StoryType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PreferencesHolder
import story2.ListDiffUtil
import storyconfig.ZoomScaleType

/** The row's order: countdown, then featured, then unseen stories; a story seen in the viewer moves behind. */
@RunWith(RobolectricTestRunner::class)
class StoryOrderTest {
    private fun story(id: String, type: StoryType) = Story(id = id, type = type, endDate = "e", snaps = arrayListOf(Snap(id)))

    private fun order(stories: ArrayList<Story>): List<String?> {
        var sorted: List<Story> = emptyList()
        // sorted is read as soon as invoke returns, so only a callback made before then counts; a
        // later one would leave order mapping an empty list.
        ListDiffUtil().invoke(stories) { sorted = it }
        return sorted.map { it.id }
    }

    @Test
    fun countdownAndFeaturedLeadAndAStorySeenInTheViewerGoesBehindTheUnseen() {
        PreferencesHolder.sharedPreferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("lds_story", Context.MODE_PRIVATE)
        val stories = arrayListOf(story("A", StoryType.REGULAR), story("B", StoryType.REGULAR),
            story("F", StoryType.FEATURED), story("C", StoryType.COUNTDOWN))
        StoryManager.stories.value = stories
        assertEquals(listOf("C", "F", "A", "B"), order(stories))

        // The index is taken in the unsorted list, here 0 for A, not in the sorted row, where A
        // stood third.
        ZoomScaleType.analytics.trackPage(stories.indexOfFirst { it.id == "A" })
        assertEquals(listOf("C", "F", "B", "A"), order(stories))
    }
}
