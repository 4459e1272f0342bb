/*
 * Handles a named event together with its JSON parameters.
 */
package events

import android.content.Context
import org.json.JSONObject

interface AnalyticsListener {

    fun handle(context: Context,eventName: String, params: JSONObject)
}
