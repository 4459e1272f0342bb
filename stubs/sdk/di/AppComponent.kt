// Stand-in for the marketing SDK's dependency container (not a public package): device info, its worker thread, the push token.
package di

import android.app.ActivityThread
import analytics.AnalyticsListener
import android.content.Context
import app.push.PushTokenHolder
import app.toggle.ToggleListener
import com.huawei.hms.api.HuaweiApiAvailability
import concurrency.ConcurrentHandlerHolder
import sdk.SdkManager

class AppComponent private constructor(private val context: Context) {
    private val deviceInfo = DeviceInfo(context)
    private val handlerHolder = ConcurrentHandlerHolder("CoreSDKHandlerThread")
    val pushTokenHolder = PushTokenHolder()

    fun getDeviceInfo() = deviceInfo

    /** Events are run in order on the SDK's worker thread. */
    fun getEventBus() = handlerHolder

    fun concurrentHandlerHolder() = handlerHolder

    /** The app-event listener switched on: it becomes the SDK's listener of app events. */
    fun toggleOn(): ToggleListener = object : ToggleListener {
        override fun observe(observer: AnalyticsListener) {
            SdkManager.getInstance().eventListener = observer
        }
    }

    /** Switched off: the listener is not registered. */
    fun toggleOff(): ToggleListener = object : ToggleListener {
        override fun observe(observer: AnalyticsListener) {}
    }

    class DeviceInfo(private val context: Context) {
        /** "android-huawei" on a device with Huawei services, else "android". */
        val platform: String
            get() = if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0) "android-huawei" else "android"
    }

    companion object {
        private var current: AppComponent? = null

        /** The SDK starts with the application; here the running application's context is used. */
        @JvmStatic
        @Synchronized
        fun get(): AppComponent = current ?: AppComponent(ActivityThread.currentApplication()).also { current = it }

        @JvmStatic
        fun instance() = get()

        @JvmStatic
        val instance: AppComponent get() = get()
    }
}
