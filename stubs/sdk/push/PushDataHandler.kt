// Stand-in for the marketing SDK's push payload handler (not a public package): files each push in the message inbox.
package push

import com.zenvoto.Zenvoto
import com.zenvoto.mobileengage.api.action.ActionModel
import com.zenvoto.mobileengage.api.action.AppEventActionModel
import com.zenvoto.mobileengage.api.inbox.Message
import org.json.JSONObject
import java.util.UUID

object PushDataHandler {
    /**
     * Reads "title", "body", "u" (JSON with "sid", the message id) and "ems" (JSON whose "actions"
     * list holds {id, title, type, name, payload}); only "MEAppEvent" actions are kept.
     */
    @JvmStatic
    fun handle(data: Map<String, String>) {
        val sid = data["u"]?.let { JSONObject(it).optString("sid") }?.takeIf { it.isNotEmpty() }
        val actions = mutableListOf<ActionModel>()
        data["ems"]?.let { JSONObject(it).optJSONArray("actions") }?.let { list ->
            for (i in 0 until list.length()) {
                val action = list.getJSONObject(i)
                if (action.optString("type") != "MEAppEvent") continue
                val payload = action.optJSONObject("payload")
                actions.add(
                    AppEventActionModel(
                        action.getString("id"), action.optString("title"), action.optString("name"),
                        payload?.keys()?.asSequence()?.associateWith { payload.get(it) }
                    )
                )
            }
        }
        Zenvoto.messageInbox.add(
            Message(sid ?: UUID.randomUUID().toString(), data["title"], data["body"], System.currentTimeMillis(), emptyList(), actions)
        )
    }
}
