// Stand-in for Firebase Analytics (not served): keeps the events and user properties it is given, for tests to read.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** Logged events in order: name and a copy of its parameters. */
    val events = mutableListOf<Pair<String, Bundle>>()
    val userProperties = mutableMapOf<String, String?>()
    var collectionEnabled = true
        private set

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) synchronized(events) { events.add(name to Bundle(params ?: Bundle.EMPTY)) }
    }

    fun setUserProperty(name: String, value: String?) {
        if (collectionEnabled) userProperties[name] = value
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val CONTENT_TYPE = "content_type"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    object Event {
        const val SELECT_CONTENT = "select_content"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
