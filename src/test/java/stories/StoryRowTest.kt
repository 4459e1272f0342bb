/*
 * Builds a story row through StoryManager's builder inside a bare Robolectric activity, then
 * checks what the row shows and does. A stub listener hands the given stories to the builder and
 * records the ids of clicked stories. After the main looper runs, the tests read the row's
 * RecyclerView to check item order, the intent a tap starts, and the countdown text. Showing again
 * on the same row replaces its stories, and the second test uses this to move a countdown's end
 * date and then make that date unreadable.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import story.ShapeType
import storylist.StoryAdapter
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The row that StoryManager builds: one item per story, countdown first; a tap opens the viewer there. */
@RunWith(RobolectricTestRunner::class)
class StoryRowTest {
    /** Builds the row for [stories], as the app does on each stories emission. */
    private fun show(activity: AppCompatActivity, row: StoryCustomView, stories: ArrayList<Story>, clicked: ArrayList<String?> = ArrayList()) {
        // Only clicks are recorded, and each call to getStoryList wraps the given list in a new
        // live data.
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
    }

    @Test
    fun tappingAStoryOpensTheViewerAtItWithTheRowsStoriesAndReportsTheClick() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = StoryCustomView(activity, null)
        activity.setContentView(row)
        val clicked = ArrayList<String?>()
        val stories = arrayListOf(Story(id = "R", title = "r", type = StoryType.REGULAR, snaps = arrayListOf(Snap("a"))),
            Story(id = "C", title = "c", type = StoryType.COUNTDOWN, endDate = "2999-01-01T00:00:00.000", snaps = arrayListOf(Snap("b"))))
        show(activity, row, stories, clicked)
        shadowOf(Looper.getMainLooper()).idle()

        // The row's RecyclerView is the first child of the row's first child.
        val list = (row.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("C", StoryManager.stories.value!![0].id)
        // The countdown story C has moved to position 0, so position 1 holds the regular story R,
        // which the position extra and the click report confirm.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StoryContentActivity::class.java.name, started.component?.className)
        assertEquals(1, started.getIntExtra("STORY_POSITION_KEY", -1))
        assertEquals(listOf("R"), clicked)
    }

    @Test
    fun aCountdownCountsToTheEndOfTheStoryShownLastAndAnUnreadableEndHidesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = StoryCustomView(activity, null)
        activity.setContentView(row)
        val looper = shadowOf(Looper.getMainLooper())
        fun countdown(endDate: String) = arrayListOf(Story(id = "C", title = "c", type = StoryType.COUNTDOWN, endDate = endDate, snaps = arrayListOf(Snap("a"))))
        // The product is computed as a Long, so 3 hours adds 10,800,000 ms to now. The result is
        // formatted in the default time zone with the same pattern as the end dates.
        fun inHours(hours: Int) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(Date(System.currentTimeMillis() + hours * 3_600_000L))

        show(activity, row, countdown(inHours(1)))
        looper.idleFor(Duration.ofMillis(500))
        // the story comes again, now ending two hours later
        show(activity, row, countdown(inHours(3)))
        looper.idleFor(Duration.ofMillis(700))
        val list = (row.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as RecyclerView
        val view = (list.findViewHolderForAdapterPosition(0) as StoryAdapter.StoryViewHolder).binding.countDownView
        // Counting to the later end leaves about 3 hours minus 1.2 seconds, which shows as 2:59:;
        // a countdown still tied to the first end would show under an hour.
        assertTrue(view.binding.tvCountDown.text.toString(), view.binding.tvCountDown.text.startsWith("2:59:"))

        show(activity, row, countdown("next week"))
        looper.idle()
        // This checks the view taken from the earlier holder, so the unreadable date must hide
        // that same countdown view.
        assertEquals(View.GONE, view.visibility)
    }
}
