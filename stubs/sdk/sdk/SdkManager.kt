// Stand-in for the marketing SDK's service registry (not a public package): push, lifecycle and session tracking, which have nothing to do here.
package sdk

import android.app.Application
import product.SdkProduct

class SdkManager private constructor() {
    /** The app uses the inbox and push of mobile engage; predict is not set up. */
    val products = mutableSetOf(SdkProduct.MOBILE_ENGAGE)
    var isSdkEnabled = true

    /** The app's listener of the app events of the messages the user acts on. */
    var eventListener: analytics.AnalyticsListener? = null

    /** Push tokens arrive through the platform's messaging service, and there is no backend to report app starts or sessions to. */
    val mobileEngagePush = Registration {}
    val defaultPush = Registration {}
    val mobileEngageLifecycle = Registration {}
    val defaultLifecycle = Registration {}
    val enabledTracker = Tracker {}
    val defaultTracker = Tracker {}

    fun interface Registration {
        fun register(application: Application)
    }

    fun interface Tracker {
        fun start()
    }

    companion object {
        private val instance = SdkManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
