/*
 * Sends log calls and subscriptions to one of two analytics objects on the AppComponent singleton,
 * chosen by the primary flag. Callbacks are wrapped in a CallbackForwarder before they are
 * registered.
 */
package callbacks

import analytics.AnalyticsEvent
import app.result2.Outcome
import component.AppComponent

class AnalyticsLogger(private val primary: Boolean = false) :
    LogSink {
    override fun log(event: String?, messageId: String) {
        // The target is looked up on every call rather than cached, and the third logEvent
        // argument is always null.
        if(primary) {
            AppComponent.getInstance().runtimeLogAnalytics
        } else {
            AppComponent.getInstance().runtimeControlAnalytics
        }.logEvent(event, messageId, null)
    }

    override fun subscribe(callback: (Outcome<AnalyticsEvent>) -> Unit) {
        // A new forwarder is made on each subscribe, so subscribing the same callback twice
        // registers two forwarders.
        val forwarder = CallbackForwarder(callback, 0)
        if(primary) {
            AppComponent.getInstance().runtimeLogAnalytics
        } else {
            AppComponent.getInstance().runtimeControlAnalytics
        }.subscribe(forwarder)
            }
}
