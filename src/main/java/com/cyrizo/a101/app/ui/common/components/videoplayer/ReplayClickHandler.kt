/*
 * Replays the current video by notifying the listener, reloading the source from videoUrl,
 * preparing and starting playback. With no player, only the listener call happens.
 */
package com.cyrizo.a101.app.ui.common.components.videoplayer

import android.content.Context
import android.view.View
import app.dialog.UiHelper

class ReplayClickHandler constructor(private val player: CyrizoVideoPlayer, private val context: Context):
    (View) -> Unit {
    override fun invoke(view: View) {
        player.videoPlayerListener?.isVideoReplayed()
        player.exoPlayer?.setMediaSource(
            UiHelper.createMediaSource(context, player.videoUrl)
        )

        player.exoPlayer?.prepare()
        player.exoPlayer?.playWhenReady = true
    }
}
