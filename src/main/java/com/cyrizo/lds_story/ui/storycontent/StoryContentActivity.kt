/*
 * Full-screen activity that pages through the stories of a StoryViewModel in a ViewPager2.
 * onCreate builds the pager only if the story list is already loaded. A page-change callback keeps
 * viewModel.storyPosition in step with the pager and emits PageChanged, PageSelected and ScrollEnd
 * events. The page start and end callbacks post StoryPageRunnable moves, and the activity finishes
 * after the last story. onStop reports the current story as finished, and onDestroy cancels every
 * fragment timer.
 */
package com.cyrizo.lds_story.ui.storycontent

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import com.a101.plus.R
import app.story2.StoryPagerBinding
import handler.SnapHandler
import storyconfig.SnapListener
import storyconfig.ZoomScaleType
import storyevents.StoryEvent
import storyfragment.BaseStoryFragment
import app.story.model.Snap
import app.story.model.Story
import app.storyviewer.StoryEvents
import app.storyviewer.emit
import storyviewer.StoryPageRunnable
import app.storyviewer.StoryPagerAdapter
import app.storyviewer.StoryViewModel
import storywidget.StoryPageTransformer

class StoryContentActivity : BaseActivity(), SnapHandler, SnapListener {

    private lateinit var binding: StoryPagerBinding
    private var pagerAdapter: StoryPagerAdapter? = null
    private var transitioning = false
    private var currentStory: Story? = null
    private val viewModel: StoryViewModel by ViewModelLazy(StoryViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this))

    /**
     * Records the story and leaves through onBackPressed when ZoomScaleType.backPressed is set.
     * After 300 ms on the main thread, it runs the snap's own click action if it has one and then
     * clears currentStory.
     */
    override fun onSnapClicked(view: View?, story: Story?, snap: Snap?) {
        transitioning = true
        currentStory = story
        if (ZoomScaleType.backPressed) {
            onBackPressed()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (snap != null && snap.hasAction) {
                snap.onSnapClicked(view)
                currentStory = null
            }
        }, 300)
    }

    override fun onPageStarted(position: Int) {
        // Acts only for the current page and never at position 0, posting a move with direction 1
        // after 100 ms.
        if (position == viewModel.storyPosition && viewModel.storyPosition != 0) {
            binding.pager.postDelayed(StoryPageRunnable(activity = this,
                targetPosition = position,
                direction = 1),
                100)
        }
    }

    override fun onPageEnded(position: Int) {
        // When the current page ends and a later story exists, posts a move with direction 0. When
        // it was the last story, the activity finishes instead: with 3 stories at position 2, 2 +
        // 1 == 3.
        if (position == viewModel.storyPosition &&
            viewModel.storyList.value != null &&
            viewModel.storyPosition + 1 < (viewModel.storyList.value!!.size)
        ) {
            binding.pager.postDelayed(StoryPageRunnable(activity = this,
                targetPosition = position,
                direction = 0),
                100)
        } else if (viewModel.storyList.value != null && viewModel.storyPosition + 1 == viewModel.storyList.value!!.size) {
            finish()
        }
    }

    override fun onStoryClicked(story: Story, position: Int) {
        val listItemCallback = ZoomScaleType.listItemState
        listItemCallback?.onStoryStarted(story)
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView, because window features must be requested before content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = DataBindingUtil.setContentView<StoryPagerBinding>(this, R.layout.fragment_story_content)
        StoryEvents.storySelection.emit(this)
        binding.storiesViewModel = viewModel

        // If the list is still null here, the pager gets no adapter and no callback.
        val stories = viewModel.storyList.value

        if (stories != null) {

            pagerAdapter = StoryPagerAdapter(this, stories, this)

            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Both directions emit the same PageChanged, and reselecting the current
                    // position emits nothing. The comparison sees the old storyPosition because it
                    // is updated afterwards.
                    if (viewModel.storyPosition < position) {
                        StoryEvents.storyEvents.emit(StoryEvent.PageChanged)
                    } else if (viewModel.storyPosition > position) {
                        StoryEvents.storyEvents.emit(StoryEvent.PageChanged)
                    }
                    viewModel.storyPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Any non-idle state emits ScrollEnd. Returning to idle re-announces the page
                    // and tracks it.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        notifyPageChanged()
                    } else {
                        StoryEvents.storyEvents.emit(StoryEvent.ScrollEnd)
                    }
                }
            })
            binding.pager.setPageTransformer(StoryPageTransformer())
            binding.pager.adapter = pagerAdapter
            // Jumps to the stored position and announces it once directly.
            binding.pager.setCurrentItem(viewModel.storyPosition, true)
            notifyPageChanged()
        }
    }

    private fun notifyPageChanged() {
        StoryEvents.storyEvents.emit(StoryEvent.PageSelected(viewModel.storyPosition))
        ZoomScaleType.analytics.trackPage(viewModel.storyPosition)
    }

    override fun onDestroy() {
        // The timers map is static on BaseStoryFragment, so each timer is cancelled and the map
        // cleared to keep them from outliving this activity.
        for (timerKey in BaseStoryFragment.timers.keys) {
            BaseStoryFragment.timers[timerKey]?.cancel()
        }
        BaseStoryFragment.timers.clear()
        super.onDestroy()
    }

    override fun onStop() {
        val stories = viewModel.storyList.value
        if (stories != null) {
            // Runs on every stop, not only on exit, and reports the story at the current position.
            ZoomScaleType.listItemState?.onStoryFinished(stories[viewModel.storyPosition])
        }
        super.onStop()
    }

    companion object {
        const val START_INDEX = 0
    }
}
