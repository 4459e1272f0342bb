/*
 * Builds the body for one analytics event. The body holds empty click and viewed-message lists and
 * a single-event list with the kind, the name, a timestamp formatted from the current time, and
 * the attributes and session id when present.
 */
package app.analytics

import app.session.SessionState
import java.util.Locale
import app.time.TimeFormatter

fun buildEventPayload(
    kind: EventKind,
    name: String?,
    attributes: Map<String, String>?,
    session: SessionState,
): Map<String, Any?> = mapOf(
    "clicks" to emptyList<Any>(),
    "viewedMessages" to emptyList<Any>(),
    "events" to listOf(
        buildMap<String, Any?> {
            put("type", kind.name.lowercase(Locale.forLanguageTag("en_US")))
            put("name", name)
            put("timestamp", session.appInfo.let {
                TimeFormatter.format(System.currentTimeMillis())
            })
            // Null or empty attributes leave the key out rather than sending an empty map.
            if (!attributes.isNullOrEmpty()) put("attributes", attributes as Map<String, String>)
            // The sessionId key appears only when the session has an id.
            session.sessionInfo.id?.let { put("sessionId", it) }
        }
    ),
)
