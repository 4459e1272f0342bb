package app.analytics2

import app.result2.ErrorCallback

interface AnalyticsSender {
    /**
     * Sends the provided event data
     *
     * @param eventName Name of the event for the provided data
     * @param params Data to send
     */
    fun send(eventName: String, params: Map<String, String>, callback: ErrorCallback)
}
