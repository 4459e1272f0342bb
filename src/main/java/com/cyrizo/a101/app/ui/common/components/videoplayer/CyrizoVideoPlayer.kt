/*
 * Wraps an ExoPlayer PlayerView in a custom layout that plays a stream from a URL and keeps
 * playback state across lifecycle changes. After setActivity registers the inner observer, start
 * and resume build the player lazily through preparePlayer, while pause, stop and destroy go
 * through releasePlayer. releasePlayer saves position, window index and volume into fields so that
 * the next build resumes from them. playVideo resets that saved state and loads a new URL, while
 * separate click, seek bar, time bar and state listener classes receive this view and read or
 * change its public fields and player.
 */
package com.cyrizo.a101.app.ui.common.components.videoplayer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import activity.BaseActivity
import com.a101.plus.R
import com.google.android.exoplayer2.ui.DefaultTimeBar
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import androidx.core.content.ContextCompat as AppColors
import app.ui.binding.PlayerBindingBase
import listener.ControllerVisibilityListener
import listener.TimeBarListener
import com.google.android.exoplayer2.SimpleExoPlayer as ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer as ExoPlayerFactory
import app.dialog.UiHelper
import app.dialog.setOnClick

class CyrizoVideoPlayer constructor(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, 0) {

    /**
     * Set by setActivity; the fullscreen handler and onDestroy use it for orientation and window
     * flags, and when it is null those steps are skipped.
     */
    var activity: CompatActivity? = null
    /**
     * Null whenever released; preparePlayer creates it only when it is null, so repeated start and
     * resume events reuse one instance.
     */
    var exoPlayer: ExoPlayer? = null
    @JvmField var videoPlayerListener: VideoPlayerListener? = null

    /**
     * playbackPosition and currentWindowIndex are saved by releasePlayer and restored by
     * preparePlayer; setVideoHLS sets both to zero, along with lastPosition, for a new URL.
     */
    var playbackPosition: Long = 0
    var currentWindowIndex: Int = 0
    var lastPosition: Long = 0
    var isFullscreen: Boolean = false
    var isMuted: Boolean = false
    var introDurationMs: Long? = null
    var controllerEnabled: Boolean? = false
    /**
     * Starts at 0f, so the first player is built silent until setPlayWhenReady copies the seek bar
     * level or the seek bar is moved.
     */
    var volume: Float = 0f
    /**
     * Source that preparePlayer and the replay handler load; it stays empty until playVideo passes
     * a URL.
     */
    var videoUrl: String = ""

    val binding: PlayerBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_videoplayer, this, true)

    /**
     * Controller views are looked up inside the player view's layout and may be null, which the
     * init block and handlers allow for with safe calls.
     */
    var fullscreenIcon: ImageView? = binding.playerView.findViewById(R.id.exo_fullscreen_icon)
    var controllerLayout: LinearLayout? = binding.playerView.findViewById(R.id.ll_controller)
    var volumeLayout: LinearLayout? = binding.playerView.findViewById(R.id.ll_volume)
    var replayLayout: LinearLayout?  = binding.playerView.findViewById(R.id.ll_replay)
    var volumeSeekBar: SeekBar? = binding.playerView.findViewById(R.id.sb_videoVolume)
    var soundIcon: ImageView? = binding.playerView.findViewById(R.id.iv_sound)

    /**
     * Assigned in init because it needs this view; it is added to each new player and removed
     * before release.
     */
    var playerEventListener: PlayerStateListener


    /**
     * Maps activity lifecycle events to building and releasing the player; ON_START and ON_RESUME
     * both call preparePlayer, which does nothing the second time because the player already
     * exists.
     */
    inner class ExoplayerObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            preparePlayer()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            preparePlayer()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            releasePlayer()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            releasePlayer()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            releasePlayer()
            // Destroy also clears the keep-screen-on flag on the activity window.
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Zeroes the saved position first, so a fallback build starts the new URL from the beginning;
     * with a live player it seeks to 0, swaps the source and prepares in place.
     */
    private fun setVideoHLS(url: String) {
        videoUrl = url
        playbackPosition = 0
        currentWindowIndex = 0
        lastPosition = 0
        exoPlayer?.apply {
            seekTo(0, 0)

            exoPlayer?.setMediaSource(UiHelper.createMediaSource(context, url))

            exoPlayer?.prepare()
        } ?: run {
            preparePlayer()
        }
    }

    /**
     * Sets playWhenReady to false, so a fresh player loads and waits; playback starts only through
     * setPlayWhenReady or the replay handler.
     */
    fun preparePlayer() {
        if (exoPlayer == null) {
            exoPlayer =
                ExoPlayerFactory.Builder(context)
                    .setSeekBackIncrementMs(15000)
                    .setSeekForwardIncrementMs(15000)
                    .build()
            binding.playerView.player = exoPlayer

            exoPlayer?.apply {
                // Seeks before preparing, so a rebuilt player resumes where releasePlayer left
                // off, for example 42000 ms into window 0.
                seekTo(this@CyrizoVideoPlayer.currentWindowIndex, playbackPosition)
                addListener(playerEventListener)
                playWhenReady = false
                volume = this@CyrizoVideoPlayer.volume
                prepare(
                    UiHelper.createMediaSource(context, videoUrl), false, false
                )
            }
        }
    }

    /**
     * State is copied out before release() so the next preparePlayer can restore it; the listener
     * is removed first so it does not see the teardown.
     */
    fun releasePlayer() {
        exoPlayer?.apply {
            removeListener(playerEventListener)
            playbackPosition = this.currentPosition
            this@CyrizoVideoPlayer.currentWindowIndex = this.currentWindowIndex
            this@CyrizoVideoPlayer.volume = this.volume

            release()
        }
        // Clearing the field lets the next preparePlayer build a fresh player.
        exoPlayer = null
    }

    /**
     * Adds a new observer on every call, so calling this twice for one activity registers two
     * observers.
     */
    fun setActivity(activity: BaseActivity<*>) {
        this.activity = activity
        activity.lifecycle.addObserver(ExoplayerObserver())
    }

    /**
     * Converts seconds to milliseconds, for example 8 becomes 8000; null leaves any earlier value
     * in place.
     */
    fun setIntroDuration(introDuration: Int?){
        introDuration?.let {
            introDurationMs = (it * 1000).toLong()
        }
    }


    /**
     * Volume is read from the seek bar as progress out of 100, for example 40 gives 0.4f, or 0
     * when the bar is missing; a new controller visibility listener is set on each call.
     */
    fun setPlayWhenReady(canPlay: Boolean) {
        exoPlayer?.volume = (volumeSeekBar?.progress ?: 0) / 100f
        exoPlayer?.playWhenReady = canPlay
        binding.playerView.setControllerVisibilityListener(ControllerVisibilityListener(this))
    }

    /**
     * Null when no player exists; otherwise the duration the player reports, in milliseconds.
     */
    val videoDuration: Long?
        get() {
            exoPlayer?.let {
                return it.duration
            }
            return null
        }


    /**
     * Callbacks that the handler classes fire to the host for sharing, play, controller, end,
     * fullscreen, mute, replay and intro changes.
     */
    interface VideoPlayerListener {


        fun isVideoShared()
        fun isVideoPlayed(isPlayed: Boolean)
        fun isVideoControllerVisible(isVisible: Boolean)
        fun isVideoEnded()
        fun isVideoFullScreen(isActive: Boolean)
        fun isVideoMuted(isMuted: Boolean)
        fun isVideoReplayed()
        fun isIntroEnded(isEnded: Boolean)

    }

    /**
     * The controller starts disabled, so the player view shows no built-in controls until
     * useController is set to true.
     */
    init {
        // Initial State
        controllerEnabled = false
        videoUrl = ""

        playerEventListener =  PlayerStateListener(this)

        val timebar: DefaultTimeBar? = binding.playerView.findViewById(R.id.exo_progress)
        timebar?.addListener(TimeBarListener(this))

        // OnClicks
        replayLayout?.setOnClick(ReplayClickHandler(this, context))

        // ExoPlayer
        binding.playerView.useController = controllerEnabled ?: false

        fullscreenIcon?.setOnClick(FullscreenClickHandler(this, context))

        soundIcon?.setOnClick(SoundClickHandler(this))

        // Layout
        controllerLayout?.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                AppColors.getColor(context, R.color.videoplayer_gradient_1),
                AppColors.getColor(context, R.color.videoplayer_gradient_2)
            )
        )
        // Moving the volume bar sets the player volume directly and swaps the sound icon.
        volumeSeekBar?.setOnSeekBarChangeListener(SeekBarChangeHandler(this))
    }

    companion object {
        /**
         * Extension inside the companion so callers can reach the private setVideoHLS; a null URL
         * is ignored and leaves the current state unchanged.
         */
        fun CyrizoVideoPlayer.playVideo(videoUrl: String?) {
            videoUrl?.let { setVideoHLS(videoUrl) }
        }
    }
}
