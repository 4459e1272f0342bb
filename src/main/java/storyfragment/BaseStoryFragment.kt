/*
 * Shared base for a snap's page inside a story page. The host is reached through parentFragment
 * and hears onPlayStateChanged whenever readiness or playback may have changed; it drives the open
 * hooks, which do nothing here. The timers map is static, so every story page in the process
 * shares it.
 */
package storyfragment

import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import handler.OfferHandler
import storyconfig.SnapListener

/**
 * Base of one snap's page. The story page that hosts it is its [offerHandler]; the page drives it
 * through the hooks below, which each kind of snap fills as it needs.
 */
abstract class BaseStoryFragment : Fragment() {
    var snapListener: SnapListener? = null
    var videoReady = false
    var isReady = false

    /** The hosting story page, found again after the fragment is recreated. */
    val offerHandler: OfferHandler? get() = parentFragment as? OfferHandler

    /**
     * Both return the view unchanged.
     */
    fun attachView(view: View): View = view
    fun wrapRootView(view: View): View = view

    /** The media is shown: the story page may start this snap's progress. */
    fun onMediaReady() {
        isReady = true
        offerHandler?.onPlayStateChanged()
    }

    /**
     * Plays only when the media is ready and the fragment is resumed, so a page that is still
     * loading or off screen stays still; the host is told either way.
     */
    fun startPlaybackIfReady() {
        if (isReady && isResumed) startPlayback()
        offerHandler?.onPlayStateChanged()
    }

    open fun setSnapStatus(status: String?) {}
    open fun loadMedia() {}
    open fun playAnimation() {}
    open fun pauseAnimation() {}
    open fun resumeAnimation() {}
    open fun startAnimation() {}
    open fun stopAnimation() {}
    open fun restartAnimation() {}
    open fun startPlayback() {}
    open fun onReplay() {}
    open fun onStoryStart() {}
    open fun onProgressStart() {}
    open fun onPlayToggled() {}
    open fun onPauseRequested() {}
    open fun onStopRequested() {}
    open fun onStoryMessage(message: String) {}

    companion object {
        /** The running progress timer of each story page, by story id; the viewer cancels them all when it closes. */
        val timers = HashMap<String, CountDownTimer>()
    }
}
