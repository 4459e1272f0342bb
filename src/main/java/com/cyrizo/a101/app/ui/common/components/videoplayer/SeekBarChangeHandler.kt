package com.cyrizo.a101.app.ui.common.components.videoplayer

import android.widget.SeekBar
import com.a101.plus.R

class SeekBarChangeHandler constructor(private val player: CyrizoVideoPlayer): SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // This runs for both user and code changes, so volume and icon follow every progress
        // update.
        player.exoPlayer?.volume = progress / 100f

        if (progress != 0) {
            player.soundIcon?.setImageResource(R.drawable.ic_video_sound)
        } else {
            player.soundIcon?.setImageResource(R.drawable.ic_video_nosound)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The listener is told about mute only when a drag ends, and only a final position of 0
        // counts as muted. isMuted is updated here to match.
        player.isMuted = seekBar?.progress == 0
        player.videoPlayerListener?.isVideoMuted(seekBar?.progress == 0)
    }

}
