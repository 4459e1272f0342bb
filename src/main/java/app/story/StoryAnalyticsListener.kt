/*
 * Reports story-player callbacks: story clicks and snap views go to both AnalyticsTracker and
 * Firebase Analytics, and snap link clicks open either through the deeplink provider or through
 * LinkHandler. Stories passed to setStories are exposed as LiveData through getStoryList. The
 * context must be assigned before any click or view callback, since those callbacks read it.
 */
package app.story

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.utils.deeplink.DeeplinkProvider
import analytics.AnalyticsTracker
import activity.BaseActivity
import app.dialog.LinkHandler
import app.story.listener.ListItemState
import app.story.model.Snap
import app.story.model.Story

class StoryAnalyticsListener : ListItemState {

    var context: Context? = null
    var preferenceHelper: PreferenceHelperImp? = null

    // The names the campaigns screen sets them under.
    var activity by ::context
    /**
     * Both aliases delegate to the backing properties above, so setting activity or tracker is the
     * same as setting context or preferenceHelper.
     */
    var tracker by ::preferenceHelper

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun setStories(stories: ArrayList<Story>) {
        this.stories.value = stories
    }

    private val stories = MutableLiveData<ArrayList<Story>>()

    override fun getStoryList() = stories
    override fun onStoryStarted(story: Story) { }
    override fun onStoryFinished(story: Story) { }

    override fun onStoryClick(story: Story) {
        AnalyticsTracker.trackEvent(
            "click_story",
            mapOf(
                Pair("id", story.id.orEmpty()),
                Pair("name", story.title.orEmpty())
            ),
            null
        )
        // Throws NullPointerException if context was never set.
        val analytics = FirebaseAnalytics.getInstance(context!!)
        analytics.setAnalyticsCollectionEnabled(true)
        val bundle = Bundle()
        // Only String, Double and Int values are copied; anything else (including null) is skipped
        listOf<Pair<String, Any?>>(
            "storyId" to story.id,
            "name" to story.title
        ).forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Double -> bundle.putDouble(key, value)
                is Int -> bundle.putInt(key, value)
            }
        }
        analytics.logEvent("click_story", bundle)
    }

    override fun onSnapViewed(snap: Snap, story: Story, index: Int) {

        AnalyticsTracker.trackEvent(
            "view_snap",
            mapOf(Pair("id", snap.id.orEmpty())),
            null
        )

        val analytics = FirebaseAnalytics.getInstance(context!!)
        analytics.setAnalyticsCollectionEnabled(true)
        // The cast throws ClassCastException if context is not a BaseActivity.
        val activity = context as BaseActivity<*>
        val bundle = Bundle()
        bundle.putString("screen_name", "afisDetay")
        bundle.putString("screen_class", activity.javaClass.simpleName)
        bundle.putString("adId", Adjust.getAdid())
        // The last deep link is sent under the advertisingId key only when one has been recorded.
        if (A101App.lastDeepLink.isNotEmpty()) {
            bundle.putString("advertisingId", A101App.lastDeepLink)
        }
        analytics.logEvent("screen_view", bundle)

    }

    override fun onStoryViewClick(view: View, story: Story) {
    }

    override fun onSnapLinkClick(view: View, snap: Snap) {
        // Links using the shopapp scheme go to the in-app deeplink provider, and the call is
        // skipped if its instance is null. Every other link, including an empty one, goes to
        // LinkHandler.
        if(snap.link?.link.orEmpty().startsWith("shopapp://")){
            DeeplinkProvider.instance?.run(context as Activity,
                snap.link?.link.orEmpty(),
                preferenceHelper,
                true
            )
        }
        else{
            LinkHandler.openLink(
                context,
                snap.link?.link.orEmpty()
            )
        }
    }

}
