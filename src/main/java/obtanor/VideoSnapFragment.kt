/*
 * Plays one story snap's video with ExoPlayer inside a story viewer. onCreateView reads the snap
 * and position from the arguments and binds them. It then builds the player in lifecycleScope and
 * loads the snap's mediaUrl as a progressive source. Playback is gated by two flags: isReady, set
 * when the player reaches STATE_READY or startPlayback runs, and shouldPlay, set by story start or
 * play toggle and cleared in onPause. Story-wide events and base-class callbacks all lead to
 * seekToStart, pausePlayback or resumeIfReady.
 */
package obtanor

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.story.model.Snap
import app.story.model.Story
import app.story2.VideoPlayerBinding
import app.storyviewer.StoryEvents

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import kotlinx.coroutines.launch

import storyevents.StoryEvent as StoryContentEvent
import storyfragment.BaseStoryFragment
import storyview.RegularStoryViewState

class VideoSnapFragment : BaseStoryFragment(), Player.Listener {
    private var shouldPlay: Boolean = false
    private var snap: Snap? = null
    /**
     * Stays 0 when no arguments are given.
     */
    private var position: Int = defaultIndex

    private lateinit var player: ExoPlayer
    private lateinit var videoBinding: VideoPlayerBinding
    private var mediaSource: MediaSource? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       super.onCreateView(inflater, container, savedInstanceState)
        // "story" and "snap" must be present, since a missing entry makes the cast throw.
        arguments?.let { args ->
            val story = args.getSerializable("story") as Story
            snap = args.getSerializable("snap") as Snap
            position = args.getInt("position")
        }

        // Not attached here; the root is wrapped by wrapRootView before it is returned.
        videoBinding = VideoPlayerBinding.inflate(inflater, container, false)

        with(videoBinding) {
            lifecycleOwner = this@VideoSnapFragment
            setClickHandler(viewModel)
            setIndex(position)
            setStory(snap)
        }

        lifecycleScope.launch {
            videoBinding.loading.show()

            // When the view is recreated, the old player is released first. The isInitialized
            // check avoids touching the lateinit before its first assignment.
            if (::player.isInitialized) player.release()
            player = ExoPlayer.Builder(requireContext())
                .build()
                .apply {
                    videoBinding.playerView.player = this
                    // Registering the fragment makes ExoPlayer call onPlayerStateChanged and
                    // onPlayerError.
                    this.addListener(this@VideoSnapFragment)
                }

            // With no snap or URL, no source is set, the player never gets ready, and the loader
            // stays visible.
            snap?.mediaUrl?.let { url ->
                val uri: Uri = Uri.parse(url)

                val dataSourceFactory = DefaultDataSourceFactory(
                    requireContext(),
                    "lds-story"
                )

                mediaSource = ProgressiveMediaSource.Factory(
                    dataSourceFactory
                )
                    .createMediaSource(MediaItem.fromUri(uri))

                // false keeps the player's current position instead of resetting it.
                player.setMediaSource(mediaSource!!, false)
                player.prepare()

                // The player starts as soon as it is buffered, whatever shouldPlay says.
                player.playWhenReady = true
            }
        }

        viewModel.navigateEvent.observe(viewLifecycleOwner) { booleanResource ->
            val isPaused = booleanResource.data ?: return@observe

            if (isPaused) {
                snap?.let { snap ->
                    offerHandler?.onNavigateClicked(
                        videoBinding.container,
                        snap
                        )
                }
            }
        }

        StoryEvents.storyEvents.observe(viewLifecycleOwner) {
            Log.d("ObtaNorFragment", "$position: MP storyContentEvents ${it::class.simpleName}")
            // Replay and Pause are matched by equality, Resume by type. Other events are only
            // logged.
            if (it == StoryContentEvent.Replay) seekToStart()
            else if (it == StoryContentEvent.Pause) pausePlayback()
            else if (it is StoryContentEvent.Resume) resumeIfReady()
        }

        return wrapRootView(videoBinding.root)
    }

    override fun startPlayback() {
        // Sets isReady without checking the player state, and shows the player view. onResume
        // calls it.
        player.playWhenReady = true
        isReady = true
        videoBinding.playerView.visibility = View.VISIBLE
    }

    /**
     * Scoped to this fragment and created lazily on first access in onCreateView.
     */
    private val viewModel: RegularStoryViewState by viewModels()

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Other states are ignored. On READY the loader hides, the snap is marked ready and gets
        // the player's duration in milliseconds, then the base class may start playback.
        if (playbackState == Player.STATE_READY) {
            videoBinding.loading.hide()
            snap?.contentReady = true
            isReady = true
            snap?.progressDuration = player.duration.toLong()
            startPlaybackIfReady()
        }
    }

    override fun onReplay() {
        seekToStart()
    }

    override fun onStoryStart() {
        // Arms playback, which then starts at once if the player is ready.
        shouldPlay = true
        resumeIfReady()
    }

    override fun onProgressStart() {
        Log.d("OnProgressStart", "progress starting")
        resumeIfReady()
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.e("VideoEror", error.message.toString())
    }

    override fun onPlayToggled() {
        shouldPlay = true
        startPlaybackIfReady()

        // The loader follows isReady, so a toggle before buffering shows it.
        if (isReady) videoBinding.loading.hide()
        else videoBinding.loading.show()
    }

    override fun onPauseRequested() {
        pausePlayback()
    }

    private fun pausePlayback() {
        Log.d("ObtaNorFragment", "$position: MP paused")
        player.playWhenReady = false
    }

    private fun resumeIfReady() {
        // Does nothing unless playback is armed and the player is not already playing. If the
        // player is not ready, only the loader shows; playback then starts from
        // onPlayerStateChanged.
        if (shouldPlay && !player.isPlaying) {
            if (isReady) {
                videoBinding.loading.hide()
                Log.d("ObtaNorFragment", "$position: MP resumed")
                player.playWhenReady = true
            } else {
                videoBinding.loading.show()
            }
        }
    }

    private fun seekToStart() {
        Log.d("ObtaNorFragment", "$position: MP seek to 0")
        player.playWhenReady = true
        // Before READY no seek is made; playWhenReady alone starts from the current position once
        // buffered.
        if (isReady) player.seekTo(0)
    }

    /**
     * The current player is released in onDestroy; an earlier one is released when the view is
     * recreated and a new player is built.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("ObtaNorFragment", "$position: MP released")

        player.playWhenReady = false
        player.release()
        // Reset so the base class's readiness checks no longer pass after release.
        isReady = false
    }

    override fun onPause() {
        super.onPause()
        // Disarmed, so later Resume events do nothing until onStoryStart or onPlayToggled sets it
        // again.
        shouldPlay = false
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // Resumes through startPlayback, which ignores shouldPlay.
        startPlayback()
    }

    override fun onStopRequested() {
        pausePlayback()
    }

    /**
     * Story messages have no effect on video playback.
     */
    override fun onStoryMessage(message: String) {}
}
