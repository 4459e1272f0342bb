/*
 * Plays one story's snaps in a pager that ignores swipes, above a grid with one progress bar per
 * snap. A CountDownTimer ticking every 50 ms moves the current bar toward 1000, and its end calls
 * next, which shows the following snap or hands control to the listener. The progress array holds
 * every bar's value and the recycler only mirrors it. Resume restarts the current snap from zero,
 * pause stops the timer, and each running timer is also kept in BaseStoryFragment.timers under
 * timerKey.
 */
package app.story.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.story.model.MediaType
import app.story.model.Snap
import app.story.model.SnapProgressStatus
import app.story.model.Story
import app.story2.StoryProgressBinding
import app.story2.StoryProgressBindingImpl
import app.story2.StorySnapBinding
import app.story2.StorySnapBindingImpl
import app.storyviewer.StoryEvents
import com.a101.plus.R
import handler.OfferHandler
import obtanor.VideoSnapFragment
import story.snap.RegularStoryFragment
import storyconfig.SnapListener
import storyconfig.ZoomScaleType
import storyfragment.BaseStoryFragment

/**
 * One story of the viewer: its snaps one after another, each with its progress bar. A tap on the
 * right goes on, on the left back; past the last snap, or before the first, the viewer's
 * [SnapListener] moves to the next or previous story.
 */
class StoryFragment : Fragment(), OfferHandler {
    private lateinit var binding: StorySnapBinding
    private var onStoryNavigateListener: SnapListener? = null
    /**
     * Prefers the listener given to instance; that field is not in the arguments, so after the
     * system recreates the fragment it is null and the activity is cast instead, which throws if
     * it is not a SnapListener.
     */
    private val navigateListener get() = onStoryNavigateListener ?: activity as SnapListener
    private val story by lazy { requireArguments().getSerializable(ARG_STORY) as Story }
    private val index by lazy { requireArguments().getInt(ARG_INDEX) }
    private val snaps get() = story.snaps.orEmpty()
    private val progress by lazy { IntArray(snaps.size) }
    private val timerKey get() = story.id ?: index.toString()
    private var timer: CountDownTimer? = null
    /**
     * Milliseconds of the current snap already played; a play-state pause keeps it so startTimer
     * runs only the rest, while showSnap resets it to 0.
     */
    private var elapsed = 0L

    /** The snap shown now. */
    var snapIndex = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StorySnapBindingImpl(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.fragment_story, container, false))
        binding.timer = story
        binding.position = index
        binding.handler = StoryEvents.storySelection.value
        binding.snapPager.isUserInputEnabled = false
        binding.snapPager.adapter = SnapPagerAdapter()
        // One column per snap puts the bars side by side; maxOf keeps the span count at 1 for a
        // story without snaps, since GridLayoutManager rejects 0.
        binding.recyclerView.layoutManager = GridLayoutManager(context, maxOf(snaps.size, 1))
        binding.recyclerView.adapter = ProgressAdapter()
        binding.clickLeftView.setOnClickListener { previous() }
        binding.clickRightView.setOnClickListener { next() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        showSnap(snapIndex)
    }

    override fun onPause() {
        stopTimer()
        super.onPause()
    }

    fun next() {
        // With 3 snaps: from index 1 the check 2 < 3 shows snap 2; from index 2 the timer stops
        // and the listener hears that this story ended.
        if (snapIndex + 1 < snaps.size) {
            setProgress(snapIndex, MAX_PROGRESS)
            showSnap(snapIndex + 1)
        } else {
            stopTimer()
            navigateListener.onPageEnded(index)
        }
    }

    fun previous() {
        if (snapIndex > 0) {
            showSnap(snapIndex - 1)
        } else {
            showSnap(0)
            navigateListener.onPageStarted(index)
        }
    }

    private fun showSnap(position: Int) {
        // With no snaps nothing is shown and no timer starts, so only the tap handlers can move
        // on.
        if (snaps.isEmpty()) return
        stopTimer()
        elapsed = 0
        snapIndex = position
        // Earlier bars are full, the current and later ones empty: position 2 of 4 gives 1000,
        // 1000, 0, 0.
        for (i in snaps.indices) setProgress(i, if (i < position) MAX_PROGRESS else 0)
        binding.snapPager.setCurrentItem(position, false)
        ZoomScaleType.listItemState?.onSnapViewed(snaps[position], story, position)
        currentSnapFragment()?.onStoryStart()
        onPlayStateChanged()
    }

    private fun currentSnapFragment() =
        childFragmentManager.findFragmentByTag("f$snapIndex") as? BaseStoryFragment

    /** Runs the current snap's progress once its media is shown, unless the snap is paused. */
    private fun startTimer() {
        val snap = snaps.getOrNull(snapIndex) ?: return
        if (timer != null || !isResumed || snap.status == SnapProgressStatus.PAUSE) return
        // Waits for media: the snap's contentReady or the page's isReady must be true, otherwise a
        // later onPlayStateChanged has to start the timer.
        if (!snap.contentReady && currentSnapFragment()?.isReady != true) return
        // A positive progressDuration wins; null, 0 or a negative value falls back to duration.
        val duration = snap.progressDuration?.takeIf { it > 0 } ?: snap.duration
        // Runs only the remaining time: duration 5000 with elapsed 2000 counts down 3000 ms.
        timer = object : CountDownTimer(duration - elapsed, TICK) {
            override fun onTick(millisUntilFinished: Long) {
                // With 1000 ms left of 5000, elapsed becomes 4000 and the bar 4000 * 1000 / 5000 =
                // 800; the product is a Long, so it does not overflow Int.
                elapsed = duration - millisUntilFinished
                setProgress(snapIndex, (elapsed * MAX_PROGRESS / duration).toInt())
            }

            override fun onFinish() {
                timer = null
                next()
            }
        }.start()
        // Publishes the running timer for code outside this fragment; stopTimer removes the same
        // key.
        BaseStoryFragment.timers[timerKey] = timer!!
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
        BaseStoryFragment.timers.remove(timerKey)
    }

    private fun setProgress(position: Int, value: Int) {
        // The array is written even for bars that are off screen, so onBindViewHolder shows the
        // right value when a row is bound again.
        progress[position] = value
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProgressHolder
        holder?.binding?.storyProgressView?.progress = value
    }

    override fun onNavigateClicked(view: View, snap: Snap) {
        StoryEvents.storySelection.value?.onSnapClicked(view, story, snap)
    }

    /** A swipe down on a snap closes the viewer. */
    override fun onSnapPressed(snap: Snap, position: Int) {
        // Goes through the back dispatcher, so registered back callbacks run before the activity's
        // default back handling.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onPlayStateChanged() {
        if (snaps.getOrNull(snapIndex)?.status == SnapProgressStatus.PAUSE) stopTimer() else startTimer()
    }

    private inner class SnapPagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount() = snaps.size

        override fun createFragment(position: Int): Fragment {
            val snap = snaps[position]
            if (snap.mediaType == MediaType.VIDEO) {
                return VideoSnapFragment().apply {
                    arguments = bundleOf("story" to story, "snap" to snap, "position" to position)
                    snapListener = navigateListener
                }
            }
            return RegularStoryFragment.newInstance(snap, story, position, navigateListener)
        }
    }

    private class ProgressHolder(val binding: StoryProgressBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ProgressAdapter : RecyclerView.Adapter<ProgressHolder>() {
        override fun getItemCount() = snaps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProgressHolder(
            StoryProgressBindingImpl(
                DataBindingUtil.getDefaultComponent(),
                LayoutInflater.from(parent.context).inflate(R.layout.item_story_progress, parent, false)
            )
        )

        override fun onBindViewHolder(holder: ProgressHolder, position: Int) {
            holder.binding.storyProgressView.progress = progress[position]
        }
    }

    companion object {
        private const val ARG_STORY = "story"
        private const val ARG_INDEX = "index"
        private const val TICK = 50L
        const val MAX_PROGRESS = 1000

        /**
         * The listener is set on the instance, not in the bundle; navigateListener falls back to
         * the activity when it is missing.
         */
        fun instance(story: Story, onStoryNavigateListener: SnapListener, index: Int) = StoryFragment().apply {
            arguments = bundleOf(ARG_STORY to story, ARG_INDEX to index)
            this.onStoryNavigateListener = onStoryNavigateListener
        }
    }
}
