/*
 * Forward player control events to the player's videoPlayerListener; with no listener set, nothing
 * is reported.
 */
package listener

import android.view.View
import com.cyrizo.a101.app.ui.common.components.videoplayer.CyrizoVideoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.TimeBar

/** Tells the player's listener when the controls show or hide. */
class ControllerVisibilityListener(private val player: CyrizoVideoPlayer) : PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        // GONE and INVISIBLE both report false.
        player.videoPlayerListener?.isVideoControllerVisible(visibility == View.VISIBLE)
    }
}

/** After a seek on the time bar, tells the player's listener whether the video is past its intro. */
class TimeBarListener(private val player: CyrizoVideoPlayer) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) {}

    override fun onScrubMove(timeBar: TimeBar, position: Long) {}

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // Only the end of a scrub counts, whether cancelled or not, and only when an intro length
        // is known. Example: with a 5000 ms intro, a seek to 5000 gives false and 5001 gives true.
        player.introDurationMs?.let { player.videoPlayerListener?.isIntroEnded(position > it) }
    }
}
