/*
 * Every entry point funnels into logEvent, which cleans the parameters and hands them to whatever
 * helper is registered. @JvmStatic exposes each one as a static member to Java callers.
 */
package analytics

/**
 * Static analytics facade (also known to callers as EventLogger and under the app.analytics,
 * app.tracking and tracking packages): hands each event, with its non-null parameters and the
 * screen name, to Firebase Analytics through the app's FirebaseAnalyticsHelper, which registers
 * itself here when it is built.
 */
object AnalyticsTracker {
    @JvmStatic
    var helper: FirebaseAnalyticsHelper? = null

    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>?, screenName: String?) {
        // Drops pairs whose value is null: {a=1, b=null} with screen "home" becomes [a to 1,
        // screen_name to home].
        val pairs = params.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }
        // With no helper registered yet, the event is silently lost. A params key already named
        // screen_name is passed alongside the added pair.
        helper?.logEvent(name, pairs + listOfNotNull(screenName?.let { "screen_name" to it }))
    }

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, Any?>?, screenName: String? = null) = logEvent(name, params, screenName)

    @JvmStatic
    fun sendEvent(name: String, params: Map<String, Any?>?, screenName: String?) = logEvent(name, params, screenName)

    @JvmStatic
    fun track(name: String, screenManagerItem: Map<String, Any?>?, screenName: String?) =
        logEvent(name, screenManagerItem, screenName)

    @JvmStatic
    fun firebaseTracking(name: String, params: Map<String, Any?>?, screenName: String?) = logEvent(name, params, screenName)

    @JvmStatic
    fun logEventToGTMAndFirebase(name: String, params: Map<String, Any?>?, screenName: String?) =
        logEvent(name, params, screenName)
}
