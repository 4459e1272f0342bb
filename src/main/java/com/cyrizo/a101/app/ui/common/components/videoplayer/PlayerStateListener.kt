/*
 * Reacts to ExoPlayer playback-state changes by switching the CyrizoVideoPlayer's controller,
 * volume and replay layouts and reporting mute, end, intro and play status to its optional
 * videoPlayerListener. When playback turns ready, it keeps the screen on and, if playing,
 * schedules a player message at the intro position.
 */
package com.cyrizo.a101.app.ui.common.components.videoplayer

import android.os.Handler
import android.view.View
import android.view.WindowManager
import dispatch.DispatchCallback
import com.google.android.exoplayer2.Player

class PlayerStateListener constructor(private val player: CyrizoVideoPlayer) : Player.Listener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Raw ExoPlayer state ints are matched: 2 buffering, 3 ready, 4 ended; idle (1) takes no
        // action.
        when(playbackState) {
            // buffering
            2 -> {
                player.videoPlayerListener?.isVideoMuted(true)
            }
            // ended
            4 -> {
                player.videoPlayerListener?.isVideoMuted(true)
                player.videoPlayerListener?.isVideoEnded()

                player.controllerLayout?.visibility = View.GONE
                player.volumeLayout?.visibility = View.GONE
                player.replayLayout?.visibility = View.VISIBLE

                // Touches no longer hide the controller once playback ends; the ready branch turns
                // this back on.
                player.binding.playerView.setControllerHideOnTouch(false)
            }
            // ready
            3 -> {
                player.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                if (playWhenReady) {

                    // A message is scheduled only when an intro duration is set and the player
                    // exists.
                    player.introDurationMs?.let { introDurationMs ->
                        player.exoPlayer?.let { exoPlayer ->
                            // Deliver a message to the player once playback reaches the end of the intro
                            val message = exoPlayer.createMessage(DispatchCallback(player))
                            message.setPosition(introDurationMs)
                            // Handler() with no arguments uses the current thread's looper, so
                            // DispatchCallback runs on the thread delivering this callback.
                            message.setLooper(Handler().looper)
                            message.send()
                        }
                    }

                    // The intro counts as ended only when the position is strictly past it:
                    // position 5000 with intro 5000 gives false, as does a missing player (-1) or
                    // no intro.
                    player.videoPlayerListener?.isIntroEnded(
                        isEnded = player.introDurationMs?.let { introDurationMs ->
                            (player.exoPlayer?.currentPosition ?: -1L) > introDurationMs
                        }
                            ?: run { false }
                    )
                } else{
                    player.videoPlayerListener?.isIntroEnded(false)
                }

                player.controllerLayout?.visibility = View.VISIBLE
                player.volumeLayout?.visibility = View.VISIBLE
                player.replayLayout?.visibility = View.GONE

                player.videoPlayerListener?.isVideoControllerVisible(
                    isVisible = player.binding.playerView.isControllerVisible
                )
                player.binding.playerView.setControllerHideOnTouch(true)
                player.videoPlayerListener?.isVideoPlayed(playWhenReady)
                player.videoPlayerListener?.isVideoMuted(false)
            }
        }
    }
}
