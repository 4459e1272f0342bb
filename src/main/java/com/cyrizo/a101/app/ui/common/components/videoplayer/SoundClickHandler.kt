/*
 * Toggles mute from the sound icon by setting the volume seek bar to 0 or 100; the seek bar's
 * change handler then sets the player volume, so unmuting returns full volume rather than the
 * earlier level.
 */
package com.cyrizo.a101.app.ui.common.components.videoplayer

import android.view.View
import com.a101.plus.R

class SoundClickHandler constructor(private val player: CyrizoVideoPlayer): (View) -> Unit {
    override fun invoke(v: View) {
        if (player.isMuted) {
            player.isMuted = false
            player.soundIcon?.setImageResource(R.drawable.ic_video_sound)
            // Notifies the listener here because the seek bar handler reports mute only when a
            // touch drag ends.
            player.videoPlayerListener?.isVideoMuted(false)
            player.volumeSeekBar?.progress = 100
        } else {
            player.isMuted = true
            player.videoPlayerListener?.isVideoMuted(true)
            player.soundIcon?.setImageResource(R.drawable.ic_video_nosound)
            player.volumeSeekBar?.progress = 0
        }
    }
}
