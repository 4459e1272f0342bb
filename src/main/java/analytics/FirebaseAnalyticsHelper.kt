/*
 * Sends analytics events and user properties to Firebase Analytics. The constructor gets the
 * Firebase instance, turns collection on and stores itself in AnalyticsTracker.helper, so that
 * holder works only once this class has been built. The generic logEvent overloads turn a map or a
 * single pair into a list of pairs, and that list into a Bundle. The AnalyticsHelper overrides
 * build fixed bundles: select-content events carry an item id, name and type, and screen_view
 * events carry the screen name, the activity or fragment class name, the Adjust ad id and, when it
 * is set, the last deep link.
 */
package analytics

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import activity.BaseActivity

import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.utils.analytics.AnalyticsEvent
import com.cyrizo.a101.app.utils.analytics.AnalyticsHelper

import javax.inject.Inject

class FirebaseAnalyticsHelper @Inject constructor(context: Context) : AnalyticsHelper {
    private var firebase: FirebaseAnalytics
    init {
        firebase = FirebaseAnalytics.getInstance(context)
        firebase.setAnalyticsCollectionEnabled(true)
        // Plain assignment, so a later instance replaces an earlier one as the tracker's helper.
        AnalyticsTracker.helper = this
    }

    /**
     * Entries with a null value are dropped before delegating, so mapOf("a" to 1, "b" to null)
     * logs only "a".
     */
    fun logEvent(message: String, eventParams: Map<String, Any?>) =
        logEvent(message, eventParams.mapNotNull { (key, value) -> value?.let { key to it } })

    /**
     * With no pair, listOfNotNull gives an empty list and the event is logged with an empty
     * bundle.
     */
    fun logEvent(message: String, eventParam: Pair<String, Any>? = null) =
        logEvent(
            message,
            listOfNotNull(eventParam)
        )

    /**
     * This function is used to send event to firebase with given [message]
     * It assigns event params from [Pair.first] keys and
     * [Pair.second] values
     *
     * @param message log event message
     * @param eventParams eventParams should be created using [Pair]
     */
    fun logEvent(message: String, eventParams: List<Pair<String, Any>>) {
        val bundle = Bundle()
        eventParams.forEach {
            // Only String, Int and Double values are copied. Any other type, such as Long or
            // Boolean, is skipped without error, so its key is missing from the logged event.
            when(val value = it.second) {
                is String -> bundle.putString(it.first,value)
                is Int -> bundle.putInt(it.first, value)
                is Double -> bundle.putDouble(it.first, value)
            }
        }
        firebase.logEvent(message, bundle)
    }

    /**
     * this function used to set userPrefereces to firebase to
     * subgroup your users
     *
     * @param userProperty set user preferences using [Pair]
     */
    fun setUserProperty(userProperty: Pair<String, String>) {
        firebase.setUserProperty(userProperty.first, userProperty.second)
    }

    override fun event(event: AnalyticsEvent) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event.eventId())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, event.eventName())
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event.eventType())
        firebase.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    override fun setScreen(screenName: String, activity: BaseActivity<*>?) {
        // With no activity, nothing is logged.
        activity ?: return
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
        // The Adjust ad id is read again on each call rather than cached.
        val adId = Adjust.getAdid()
        bundle.putString("adId", adId)
        if (A101App.lastDeepLink.isNotEmpty()) {
            bundle.putString("advertisingId", A101App.lastDeepLink)
        }

        firebase.logEvent("screen_view", bundle)
    }

    override fun setScreenFragment(screenName: String, fragment: Fragment?) {
        // Same bundle as setScreen, but the screen class comes from the fragment.
        fragment ?: return
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.javaClass.simpleName)
        val adId = Adjust.getAdid()
        bundle.putString("adId", adId)
        if (A101App.lastDeepLink.isNotEmpty()) {
            bundle.putString("advertisingId", A101App.lastDeepLink)
        }

        firebase.logEvent("screen_view", bundle)
    }

    /**
     * Builds the same bundle shape as event(AnalyticsEvent), from raw strings instead of an event
     * object.
     */
    override fun event(id: String, name: String, type: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        firebase.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }
}
