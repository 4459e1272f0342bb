// Stand-in for the marketing SDK's app-event handler (not a public package): the app registers one to receive the app events of the messages the user acts on.
package analytics

import android.content.Context
import org.json.JSONObject

interface AnalyticsListener {
    fun onEvent(context: Context, eventName: String, jsonObject: JSONObject?)
}
