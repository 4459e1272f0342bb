/*
 * Contract for logging analytics events and subscribing to their outcomes.
 */
package callbacks

import analytics.AnalyticsEvent
import app.result2.Outcome

interface LogSink {
    fun log(event: String?, messageId: String)
    fun subscribe(callback: (Outcome<AnalyticsEvent>) -> Unit)
}
