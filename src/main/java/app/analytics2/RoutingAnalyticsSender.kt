/*
 * Forwards each send call unchanged to either the debug or the regular analytics sender from
 * AppComponent, re-read on every call and chosen by useDebug, which defaults to false.
 */
package app.analytics2

import app.component.AppComponent
import app.result2.ErrorCallback

class RoutingAnalyticsSender(val useDebug: Boolean = false) : AnalyticsSender {

    override fun send(eventName: String, params: Map<String, String>, callback: ErrorCallback) {
        val sender: AnalyticsSender = when {
            useDebug -> AppComponent.get().debugAnalyticsSender
            else -> AppComponent.get().analyticsSender
        }
        sender.send(eventName, params, callback)
    }
}
