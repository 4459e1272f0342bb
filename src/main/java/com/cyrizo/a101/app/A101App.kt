/*
 * Application entry point that points the backend services at the URL given by the "backend.url"
 * system property, runs the injected initializers, creates the notification channel and starts
 * push, lifecycle, tracking and Adjust attribution. Each of these steps runs once, in onCreate.
 * Later it relays deep-link analytics events and process foreground and background changes as
 * events posted to the ServiceHolder binder. That binder is created on first use by whichever
 * method posts first. The companion instance set in onCreate is read by AppLifecycleListener,
 * which needs the logged-in state from preferenceHelper.
 */
package com.cyrizo.a101.app

import adjust.AdjustCallbacks
import analytics.AnalyticsListener
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import checker.SdkTypeChecker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import org.json.JSONObject
import product.SdkProduct
import sdk.SdkManager
import app.ui.ServiceHolder
import startup.InitializerSet
import support.LevelConfig
import java.io.Serializable
import java.util.Date
import javax.inject.Inject

class A101App : BaseApplication(), AnalyticsListener {
    companion object {
        /**
         * Assigned in onCreate after the initializers run. AppLifecycleListener dereferences it,
         * so reading it before onCreate fails as uninitialized.
         */
        @JvmStatic lateinit var instance: A101App

        var initialized = false
        var lastDeepLink = ""
    }

    @Inject
    lateinit var initializers: InitializerSet

    @Inject
    lateinit var preferenceHelper: PreferenceHelperImp

    /**
     * Only events named "DeepLink" are handled. A null jsonObject or an empty url ends here
     * without posting, and a missing "url" key makes getString throw.
     */
    override fun onEvent(context: Context, eventName: String, jsonObject: JSONObject?) {
        if (eventName == "DeepLink") {
            val url = jsonObject?.getString("url")
            if (url.isNullOrEmpty()) return

            // The binder is created here only if no earlier caller has created it. The same check
            // precedes every post in this file.
            if (ServiceHolder.instance == null) ServiceHolder.instance =
                ServiceHolder().BaseServiceBinder()
            ServiceHolder.instance!!.post(DeepLinkEvent(url))
        }
    }

    class DeepLinkEvent(val url: String) : Serializable

    override fun onCreate() {
        super.onCreate()
        // The setting "backend.url" (a system property of the run) points both services at a
        // stand-in backend: its auth service under auth/api/, its campaign service under campaign/api/.
        System.getProperty("backend.url")?.let { url ->
            val root = url.trimEnd('/') + "/"
            preferenceHelper.setBaseURL(root + "auth/api/")
            preferenceHelper.setCampaignBaseURL(root + "campaign/api/")
        }
        LevelConfig.setLevel(1)
        // Runs after the URL override, so an initializer that reads those preferences sees the
        // overridden values.
        initializers.getInitializers().forEach {
            it.init(this)
        }
        // Set before the lifecycle observer is added below, because its callbacks read
        // instance.preferenceHelper.
        instance = this
        LevelConfig.setLevel(1)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
        // Notification channels exist only from API 26 (O), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notMngr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel =
                NotificationChannel("a101_plus", "Shop Club", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "Shop Club Channel"
            notMngr.createNotificationChannel(channel)
        }

        // The MOBILE_ENGAGE product picks the mobile-engage push and lifecycle services. The
        // tracker also needs isSdkEnabled; otherwise the default one starts.
        val pushServices =
            if (SdkTypeChecker.isSdkProduct(SdkProduct.MOBILE_ENGAGE)) SdkManager.getInstance().mobileEngagePush else SdkManager.getInstance().defaultPush
        pushServices.register(this)

        val lifeCycleServices = if (SdkTypeChecker.isSdkProduct(SdkProduct.MOBILE_ENGAGE)) SdkManager.getInstance().mobileEngageLifecycle else SdkManager.getInstance().defaultLifecycle
        lifeCycleServices.register(this)

        val trackers = if (SdkTypeChecker.isSdkProduct(SdkProduct.MOBILE_ENGAGE) && SdkManager.getInstance().isSdkEnabled) SdkManager.getInstance().enabledTracker else SdkManager.getInstance().defaultTracker
        trackers.start()

        val status: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // The Google ad id is requested only when Play services reports SUCCESS. The result goes
        // to AdjustCallbacks.adIdListener.
        if (status == ConnectionResult.SUCCESS) {
            Adjust.getGoogleAdId(this, AdjustCallbacks.adIdListener)
        }


        val adjustConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        Adjust.onCreate(adjustConfig)
        registerActivityLifecycleCallbacks(AdjustActivityCallbacks())


        adjustConfig.setLogLevel(LogLevel.WARN)
    }

    /**
     * Forwards only resume and pause to Adjust, so Adjust sees each activity coming to and leaving
     * the foreground. The other callbacks are left empty.
     */
    class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    class AppLifecycleListener : LifecycleObserver {
        /**
         * Stays null until the first ON_STOP, so the first foreground after launch never triggers
         * a session refresh.
         */
        var goBackgroundDate: Date? = null

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            goBackgroundDate = Date()
            if (ServiceHolder.instance == null) ServiceHolder.instance =
                ServiceHolder().BaseServiceBinder()
            ServiceHolder.instance!!.post(BackgroundEvent())
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            // After at least 15 minutes in the background, a logged-in session gets refreshed
            goBackgroundDate?.let {
                // Integer division floors to whole minutes: 14 min 59 s gives 14, so no refresh,
                // and 15 min 0 s gives 15, so a refresh.
                val diffMin = (Date().time - it.time) / (60 * 1000)
                if (diffMin.toInt() >= 15) {
                    if (instance.preferenceHelper.isUserLoggedIn()) {
                        if (ServiceHolder.instance == null) ServiceHolder.instance =
                            ServiceHolder().BaseServiceBinder()
                        ServiceHolder.instance!!.post(SessionRefreshEvent())
                    }
                }
            }

            // Posted on every ON_START while logged in, whatever the elapsed time. Any
            // SessionRefreshEvent has already been posted just before it.
            if (instance.preferenceHelper.isUserLoggedIn()) {
                if (ServiceHolder.instance == null) ServiceHolder.instance =
                    ServiceHolder().BaseServiceBinder()
                ServiceHolder.instance!!.post(ForegroundEvent(true))
            }


        }
    }

    /**
     * These event classes carry no fields; only their type tells receivers which transition
     * happened.
     */
    class ForegroundEvent(isForeground: Boolean) : Serializable
    class BackgroundEvent : Serializable
    class SessionRefreshEvent : Serializable

    class EmptyEvent : Serializable
}
