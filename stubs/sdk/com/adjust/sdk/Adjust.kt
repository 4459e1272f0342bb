// Stand-in for the Adjust attribution SDK (not served; an ad service): keeps its config and the resumed state, attributes nothing.
package com.adjust.sdk

import android.content.Context

object Adjust {
    var config: AdjustConfig? = null
        private set
    var resumed = false
        private set

    /**
     * Only the config is kept, unlike Adjust, where onCreate starts the SDK and its tracking.
     */
    @JvmStatic
    fun onCreate(adjustConfig: AdjustConfig) {
        config = adjustConfig
    }

    @JvmStatic
    fun onResume() {
        resumed = true
    }

    @JvmStatic
    fun onPause() {
        resumed = false
    }

    /** The attribution id comes from the Adjust backend, which is not here: none is ever assigned. */
    @JvmStatic
    fun getAdid(): String? = null

    /** There is no advertising-id provider here, so the listener is told none was read. */
    @JvmStatic
    fun getGoogleAdId(context: Context, listener: OnDeviceIdsRead) {
        listener.onGoogleAdIdRead(null)
    }
}

fun interface OnDeviceIdsRead {
    fun onGoogleAdIdRead(googleAdId: String?)
}

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS }

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var logLevel = LogLevel.INFO
        private set

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
