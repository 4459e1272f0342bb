/*
 * Shows one user's stories on a pager page: videos play through ExoPlayer, images load through
 * Glide, and a segmented progress bar sets the pace. currentIndex chooses the story. The bar's
 * onNext and onPrev callbacks move it, save it in StoryActivity.pendingPositions under this page's
 * position argument, and call showCurrentStory, which binds and renders the media. onStart reads
 * the saved index back. onResume restarts the bar at that index once an image signals
 * playbackResume, and StoryTouchListener wraps a hold in pauseStory and resumeStory. The player is
 * built on first need and released when the view is destroyed or every story has finished.
 */
package app.story.display

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Magnifier
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.a101.plus.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import app.dialog.ViewUtils
import com.cyrizo.lds_story.story.customview.FixedViewPager
import com.cyrizo.lds_story.story.customview.StoriesProgressView
import com.cyrizo.lds_story.story.data.StoryUser
import com.cyrizo.lds_story.story.screen.StoryActivity
import app.story2.StoryItemBinding
import storyview.RegularStoryViewState
import storyconfig.ZoomScaleType
import app.story.click.CloseClickListener
import kotlin.jvm.internal.Ref

/**
 * Implements the progress bar's listener, so the bar's segment changes drive onNext, onPrev and
 * onStoryFinished.
 */
class StoryDisplayFragment : Fragment(), StoriesProgressView.StoriesListener {

    /**
     * Index into stories. onNext and onPrev bound-check it, and showCurrentStory and onResume
     * reset it to 0 when it is past the end.
     */
    internal var currentIndex: Int = 0
    internal var callback: StoryNavigationCallback? = null
    private var viewPager: FixedViewPager? = null
    lateinit var dataBinding: StoryItemBinding
    private var imageDuration: Long = 1000
    internal var startTime: Long = 0
    private var storyVisible = true
    internal var player: ExoPlayer? = null
    /**
     * Set in onResume and never set back to false. Until then, showCurrentStory does not autoplay
     * video and resumeStory does nothing.
     */
    private var resumed = false
    /**
     * While false, onResume leaves a video story paused and returns before it registers the bar
     * restart.
     */
    internal var skipAutoStart = false

    /**
     * Page position, or 0 without arguments. It is the key for this page's entry in
     * pendingPositions.
     */
    private val indexArgument by lazy { arguments?.getInt("EXTRA_POSITION") ?: INITIAL_POSITION }

    private val storyViewModel = RegularStoryViewState()

    private val storyUserArgument by lazy { arguments?.getParcelable<StoryUser>("EXTRA_STORY_USER") as StoryUser }

    /**
     * The !! throws on first access if the user carries no story list.
     */
    internal val stories by lazy { storyUserArgument.stories!! }

    override fun onNext() {
        // Stops at the last story: with 3 stories at index 2, 3 <= 3 returns without moving.
        if (stories.size <= currentIndex + 1) {
            return
        }
        currentIndex += 1
        // Saving the index lets onStart and onResume bring a recreated view back to this story.
        StoryActivity.pendingPositions.put(indexArgument, currentIndex)
        showCurrentStory()
    }

    override fun onPrev() {
        // At index 0 there is nothing earlier, so the call is ignored.
        if ((currentIndex - 1) < 0) return
        currentIndex -= 1
        StoryActivity.pendingPositions.put(indexArgument, currentIndex)
        showCurrentStory()
    }

    override fun onStoryFinished() {
        // The player is released before the callback decides what follows the last story.
        player?.release()
        callback?.onStoriesFinished()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // StoryNavigationCallback.
        callback = context as StoryNavigationCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = StoryItemBinding.inflate(inflater, container, false)
        // The cast requires this fragment's view to be added straight into a FixedViewPager.
        viewPager = container as FixedViewPager
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.storyDisplayVideo.useController = false
        dataBinding.storyDisplayImage.zoomOnLongPress = true

        dataBinding.clickHandler = storyViewModel

        showCurrentStory()

        // The holder exists before any magnifier, so the touch listener can be built on every API
        // level; below Q it stays empty.
        val magnifier = Ref.ObjectRef<Magnifier>()
        val fragment = this
        val storyTouchListener = StoryTouchListener(fragment, magnifier, requireActivity())

        // Magnifier.Builder needs API 29 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val magnifierBuilder: Magnifier.Builder = Magnifier.Builder(dataBinding.llContainer)
                .setInitialZoom(1.5f)
                .setElevation(20f)
                .setSize(350, 350)
                .setOverlay(ResourcesCompat.getDrawable(resources, R.drawable.background_magnifier_stroke, null))
                .setCornerRadius(200f)
            magnifier.element = magnifierBuilder.build()
        }

        dataBinding.previous.setOnTouchListener(storyTouchListener)
        dataBinding.next.setOnTouchListener(storyTouchListener)
        dataBinding.llContainer.setOnTouchListener(storyTouchListener)

        val size: Int = stories.size
        // Without arguments this is -1, not INITIAL_POSITION.
        val position: Int = arguments?.getInt("EXTRA_POSITION") ?: -1

        dataBinding.progressView.storiesCount = size
        dataBinding.progressView.currentStory = position
        dataBinding.progressView.bindViews()
        dataBinding.progressView.setAllStoryDuration(4000L)
        dataBinding.progressView.setStoriesListener(this)

        dataBinding.storyDisplayNick.text = storyUserArgument.username
        dataBinding.storyClose.setOnClickListener(CloseClickListener(fragment))

        // Only an event whose data is true opens the link of the story shown now; any other value
        // is ignored.
        storyViewModel.snapNavigation.observe(viewLifecycleOwner) { handler ->
            when (handler.data) {
                true -> {
                    val storyData = stories[currentIndex]

                    ZoomScaleType.listItemState?.onSnapLinkClick(dataBinding.container, storyData)
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        // Clearing the field makes showCurrentStory build a fresh player after the view is
        // recreated.
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
        val position: Int = dataBinding.progressView.currentIndex
        // The range check covers a bar that has not started (index -1) or an index past its items.
        if (dataBinding.progressView.items.size > position && position >= 0) {
            dataBinding.progressView.items[position].pause()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (currentIndex >= stories.size) {
            currentIndex = 0
        }

        // A video story stays paused here, and the playbackResume observer below is not registered
        // for it.
        if (stories[currentIndex].isMp4 == true && !skipAutoStart) {
            player?.playWhenReady = false
            return
        }

        player?.seekTo(5.toLong())
        player?.playWhenReady = true
        // Removing old observers first stops repeated onResume calls from stacking observers that
        // would each restart the bar.
        storyViewModel.playbackResume.removeObservers(viewLifecycleOwner)
        storyViewModel.playbackResume.observe(viewLifecycleOwner) {
            // On the first story, only segment 0 needs starting.
            if (currentIndex == INITIAL_POSITION) {
                if (dataBinding.progressView.items.size > INITIAL_POSITION) {
                    dataBinding.progressView.items[INITIAL_POSITION].start()
                }
            } else {
                // Restore the saved position: cancel all bars, mark the earlier ones as done, start the current one
                val position = StoryActivity.pendingPositions[arguments?.getInt("EXTRA_POSITION") ?: INITIAL_POSITION]
                currentIndex = position
                val progressView = dataBinding.progressView
                val index = currentIndex
                val items = progressView.items
                for (i in INITIAL_POSITION until items.size) {
                    items[i].let {
                        it.animation?.let { animation ->
                            animation.setAnimationListener(null)
                            animation.cancel()
                            it.animation = null
                        }
                    }
                }
                // With index 2, segments 0 and 1 get the full-progress colour and are made
                // visible, then segment 2 starts.
                for (i in INITIAL_POSITION until index) {
                    if (progressView.items.size > i) {
                        progressView.items[i].let {
                            it.indicator!!.setBackgroundResource(R.color.progress_max_active)
                            it.indicator!!.visibility = View.VISIBLE
                            it.animation?.let { it1 ->
                                it1.setAnimationListener(null)
                                it1.cancel()
                            }
                        }
                    }
                }
                if (progressView.items.size > index) {
                    progressView.items[index].start()
                }
            }
        }
    }

    /**
     * Uses the bar's own currentIndex, not the fragment's. At -1 the bar has not started, so only
     * the player is paused.
     */
    fun pauseStory() {
        player?.let { it.playWhenReady = false }
        val progressView = dataBinding.progressView
        val index = progressView.currentIndex
        if (index >= 0) {
            val animation = progressView.items[index].animation
            if (animation != null && !animation.paused) {
                animation.elapsed = 0L
                animation.paused = true
            }
        }
    }

    /**
     * If the bar has not started and has items, segment 0 starts; otherwise the current segment's
     * animation is unpaused.
     */
    fun resumeStory() {
        if (resumed) {
            player?.let { it.playWhenReady = true }
            fadeInOverlay()
            val progressView = dataBinding.progressView
            if ((progressView.currentIndex < 0) && (progressView.items.size > 0)) {
                progressView.items[0].start()
            } else {
                val animation = progressView.items[progressView.currentIndex].animation
                if (animation != null) {
                    animation.paused = false
                }
            }
        }
    }

    fun fadeInOverlay() {
        // Only a fully transparent overlay is animated. Any other alpha returns at once, so
        // repeated calls do not restart the fade.
        if ((dataBinding.storyOverlay.alpha == 0f).not()) return
        dataBinding.storyOverlay.animate()
            .setDuration(100L)
            .alpha(1.0f)
            .start()
    }

    /**
     * Stops any playback, clamps the index, binds the story, and then takes the video branch or
     * the image branch.
     */
    fun showCurrentStory() {
        player?.stop()
        if (currentIndex >= stories.size) {
            currentIndex = 0
        }
        dataBinding.story = stories[currentIndex]

        if (stories[currentIndex].isMp4 == true) {
            // An existing player is reused; otherwise one is built with 15-second seek steps both
            // ways.
            player?.let { it.prepare() } ?: run {
                player =
                    ExoPlayer.Builder(requireContext()).apply {
                        setSeekBackIncrementMs(15000L)
                        setSeekForwardIncrementMs(15000L)
                    }.build()
            }

            val mediaDataSourceFactory = DefaultDataSourceFactory(
                requireContext(),
                Util.getUserAgent(requireContext(), "StoryApp")
            )

            // The media URL is parsed into a URI and played as a progressive (non-adaptive)
            // stream.
            val mediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(stories[currentIndex].mediaUrl)))

            player?.setMediaSource(mediaSource)
            player?.prepare()

            // Before the first onResume, playback waits; onResume then decides whether to start
            // it.
            if (resumed) {
                player?.let { it.playWhenReady = true }
            }

            dataBinding.storyDisplayVideo.setShutterBackgroundColor(Color.BLACK)
            dataBinding.storyDisplayVideo.player = player
            player?.addListener(StoryPlayerListener(this))
            ViewUtils.show(dataBinding.storyDisplayVideoProgress)
            ViewUtils.show(dataBinding.storyDisplayVideo)
            ViewUtils.hide(dataBinding.storyDisplayImage)
        } else {
            // A video view left from an earlier video story is hidden first, so the image loads.
            ViewUtils.hide(dataBinding.storyDisplayVideo)
            if (dataBinding.storyDisplayVideo.visibility != View.VISIBLE) {
                ViewUtils.hide(dataBinding.storyDisplayVideo)
                ViewUtils.show(dataBinding.storyDisplayImage)
                ViewUtils.show(dataBinding.storyDisplayVideoProgress)
                // Glide.with(this) ties the request to this fragment's lifecycle.
                Glide.with(this)
                    .load(stories[currentIndex].mediaUrl)
                    .into(object : ImageViewTarget<Drawable>(dataBinding.storyDisplayImage) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            super.onResourceReady(resource, transition)
                            ViewUtils.hide(dataBinding.storyDisplayVideoProgress)
                            ((resource as? BitmapDrawable)?.bitmap ?: (resource as? GifDrawable)?.firstFrame)?.let {
                                dataBinding.storyDisplayImage.setBitmap(it)
                            }
                            dataBinding.storyDisplayImage.setVisibility(View.VISIBLE)
                            dataBinding.storyDisplayImage.setImageDrawable(resource)
                            // Fires the playbackResume observer registered in onResume, so the bar
                            // starts only once the image is on screen.
                            storyViewModel.playbackResume.setValue(true)
                        }

                        // ImageViewTarget declares this as abstract, so it must be overridden. The
                        // drawable is set in onResourceReady instead.
                        override fun setResource(resource: Drawable?) {}
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Restores the saved index before onResume and the first showCurrentStory read it.
        currentIndex = StoryActivity.pendingPositions[indexArgument]
    }

    companion object {
        /**
         * Index of the first story, and the fallback page position when there are no arguments.
         */
        const val INITIAL_POSITION = 0
    }
}
