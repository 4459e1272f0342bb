// Stand-in for Firebase Crashlytics (not served): keeps whether crash collection is on; no report leaves the device.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    /**
     * Starts off here, while the library collects by default.
     */
    var isCrashlyticsCollectionEnabled = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
