/*
 * Builds a StoryManager row inside a bare AppCompatActivity from one regular and one countdown
 * story, taps an item and checks the Intent it starts. The listener serves the stories through
 * getStoryList and records only onStoryClick; its other callbacks do nothing. Draining the main
 * looper after build lets posted work finish before the row's RecyclerView is read.
 */
package stories

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.story.listener.ListItemState
import app.story.model.Snap
import app.story.model.Story
import app.story.model.StoryType
import com.cyrizo.lds_story.ui.story.StoryCustomView
import com.cyrizo.lds_story.ui.storycontent.StoryContentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import story.ShapeType

/** The row that StoryManager builds: one item per story, countdown first; a tap opens the viewer there. */
@RunWith(RobolectricTestRunner::class)
class StoryRowTest {
    @Test
    fun tappingAStoryOpensTheViewerAtItWithTheRowsStoriesAndReportsTheClick() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = StoryCustomView(activity, null)
        activity.setContentView(row)
        val clicked = ArrayList<String?>()
        // R is given before C, so finding C at index 0 of StoryManager.stories shows that the row
        // reordered them.
        val stories = arrayListOf(Story(id = "R", title = "r", type = StoryType.REGULAR, snaps = arrayListOf(Snap("a"))),
            Story(id = "C", title = "c", type = StoryType.COUNTDOWN, endDate = "2999-01-01T00:00:00.000", snaps = arrayListOf(Snap("b"))))
        val listener = object : ListItemState {
            override fun getStoryList() = MutableLiveData(stories)
            override fun onStoryStarted(story: Story) {}
            override fun onStoryFinished(story: Story) {}
            override fun onStoryClick(story: Story) { clicked.add(story.id) }
            override fun onSnapViewed(snap: Snap, story: Story, index: Int) {}
            override fun onStoryViewClick(view: View, story: Story) {}
            override fun onSnapLinkClick(view: View, snap: Snap) {}
        }
        StoryManager.StoryBuilder(row).setLifecycleOwner(activity).setOnStoryListener(listener)
            .setViewType(ShapeType.CIRCLE).setIsEnabled(true).build()
        shadowOf(Looper.getMainLooper()).idle()

        // The RecyclerView is taken as the first child of the row's first child, so a change in
        // that layout breaks these casts.
        val list = (row.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("C", StoryManager.stories.value!![0].id)
        // After the reorder, position 1 holds R, which is why clicked lists R and the position
        // extra is 1 although R came first in the given list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StoryContentActivity::class.java.name, started.component?.className)
        assertEquals(1, started.getIntExtra("STORY_POSITION_KEY", -1))
        assertEquals(listOf("R"), clicked)
    }
}
