/*
 * Starts StoryContentActivity on S1, with two image snaps, and S2, with one, and drives it with
 * taps on the click areas, the main looper's clock and raw touch events. Each test builds its own
 * activity through the property initialisers.
 */
package stories

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import app.story.fragment.StoryFragment
import app.story.model.MediaType
import app.story.model.Snap
import app.story.model.Story
import app.story.model.StoryType
import com.a101.plus.R
import com.cyrizo.lds_story.ui.storycontent.StoryContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import story.snap.RegularStoryFragment
import java.time.Duration

/** The viewer's rules: taps and timers walk the snaps, then the stories; the last one closes it. */
@RunWith(RobolectricTestRunner::class)
class StoryViewerTest {
    private val stories = arrayListOf(
        Story(id = "S1", type = StoryType.REGULAR, snaps = arrayListOf(Snap("a", MediaType.IMAGE), Snap("b", MediaType.IMAGE))),
        Story(id = "S2", type = StoryType.REGULAR, snaps = arrayListOf(Snap("c", MediaType.IMAGE)))
    )
    private val activity = Robolectric.buildActivity(
        StoryContentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StoryContentActivity::class.java)
            .putExtra("STORY_LIST_KEY", stories).putExtra("STORY_POSITION_KEY", 0)
    ).setup().get()
    private val pager: ViewPager2 = activity.findViewById(R.id.vpStories)

    /**
     * idleFor moves the main looper's clock ahead by ms and runs what falls due; 0 runs only what
     * is due already.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * "f" plus the item id is the tag FragmentStateAdapter gives a page; ids equal positions
     * unless getItemId is overridden.
     */
    private fun page() = activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}") as StoryFragment
    /**
     * Each tap is followed by 200 ms on the clock so the work it posts runs before the next
     * assertion.
     */
    private fun tap(id: Int) = page().requireView().findViewById<View>(id).performClick().also { idle(200) }

    @Test
    fun tapsGoThroughSnapsAndStoriesBackAndForthAndTheLastClosesTheViewer() {
        idle()
        tap(R.id.viewClickRight)
        assertEquals(1, page().snapIndex)
        tap(R.id.viewClickRight)
        assertEquals(1, pager.currentItem)
        tap(R.id.viewClickLeft)
        assertEquals(0, pager.currentItem)
        tap(R.id.viewClickLeft)
        tap(R.id.viewClickLeft)
        assertEquals(0, page().snapIndex)
        // Jumping to S2 without animation and tapping right on its only snap, the last of the last
        // story, finishes the activity.
        pager.setCurrentItem(1, false)
        idle()
        tap(R.id.viewClickRight)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSnapRunsOutOnlyOnceItsImageShowsAndNotWhileZoomed() {
        idle()
        val snapPage = page().childFragmentManager.findFragmentByTag("f0") as RegularStoryFragment
        idle(6000)
        assertEquals(0, page().snapIndex)
        snapPage.onMediaReady()
        snapPage.onZoomActiveChanged(true)
        idle(6000)
        assertEquals(0, page().snapIndex)
        snapPage.onZoomActiveChanged(false)
        // A wait of 5100 ms after the zoom ends is enough to advance, though 6000 ms before
        // onMediaReady or while zoomed was not.
        idle(5100)
        assertEquals(1, page().snapIndex)
    }

    @Test
    fun aLeftFlingOnASnapDoesNotCloseTheViewer() {
        idle()
        val zoomImage = (page().childFragmentManager.findFragmentByTag("f0") as RegularStoryFragment).regularBinding.zoomImage
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, x) -> zoomImage.dispatchTouchEvent(MotionEvent.obtain(0, 10L * i, action, x, 400f, 0)) }
        idle(200)
        assertTrue(!activity.isFinishing)
    }
}
