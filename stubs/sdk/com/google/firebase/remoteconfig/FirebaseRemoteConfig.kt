// Stand-in for Firebase Remote Config (not served): there is no config server, so it answers from the defaults XML it is given.
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val defaults = HashMap<String, String>()

    /** Reads a `<defaultsMap><entry><key/><value/></entry></defaultsMap>` resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) tag = parser.name
            if (event == XmlPullParser.END_TAG) tag = null
            if (event == XmlPullParser.TEXT && tag == "key") key = parser.text.trim()
            if (event == XmlPullParser.TEXT && tag == "value" && key != null) synchronized(defaults) { defaults[key] = parser.text }
            event = parser.next()
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /** No server values exist, so nothing new is activated: succeeds with false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = synchronized(defaults) { defaults[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** Firebase starts with the application; here the running application's context is used. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(ActivityThread.currentApplication()).also { instance = it }
    }
}
