/*
 * Connects ExoPlayer loading and error events to a story page. While media loads, the video
 * progress indicator is shown, a start time is recorded and the story is paused. When loading
 * stops, the current progress bar is sized to the media's duration and the story resumes. On a
 * playback error, the page moves to the next bar, or reports that the stories are finished if it
 * is on the last one.
 */
package app.story.display

import android.view.View
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class StoryPlayerListener(val page: StoryDisplayFragment) : Player.Listener {
    override fun onIsLoadingChanged(loading: Boolean) {
        if (loading) {
            page.dataBinding.storyDisplayVideoProgress.visibility = View.VISIBLE
            page.startTime = System.currentTimeMillis()
            page.pauseStory()
        } else {
            page.dataBinding.storyDisplayVideoProgress.visibility = View.GONE
            val progressView = page.dataBinding.progressView
            val index = page.currentIndex
            // Falls back to the first bar when the index is out of range
            val progressBar = if (index >= progressView.items.size) progressView.items[0] else progressView.items[index]
            // With no player, the bar runs for 8000 ms; otherwise the player's duration is used as
            // reported.
            progressBar.setDuration(page.player?.duration ?: 8000L)
            page.skipAutoStart = true
            page.resumeStory()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (page.currentIndex == page.stories.size-1) {
            page.callback?.onStoriesFinished()
        } else {
            page.dataBinding.progressView.moveToNext()
        }
    }
}
