/*
 * Creates a WebView from the current activity at construction and passes JSON responses through it
 * to page script.
 */
package app.webview

import android.content.Context
import android.webkit.WebView
import app.component.AppComponent
import app.di.DependencyContainer
import app.di.DependencyProvider
import app.log.LogLevel
import app.logentry.CrashLog
import org.json.JSONObject

/**
 * This is simple holder class to posses reference to [WebView] instance
 */

open class WebViewHolder {

    val webView: WebView?

    init {
        var view: WebView? = null
        // Any exception leaves webView null. The exception is printed, and it is logged as an
        // ERROR CrashLog only when DependencyContainer.container is non-null.
        try {
            val activity = AppComponent.get().currentActivityProvider.get()
            view = WebView(activity as Context)
        } catch (e: Exception) {
            e.printStackTrace()
            val logEntry = CrashLog(e, null)
            // log only when the dependency container is set up
            if (DependencyContainer.container != null) {
                DependencyProvider.getContainer().logger.log(LogLevel.ERROR, logEntry)
            }
        }
        webView = view
    }
    fun sendResponse(responseJSON: JSONObject?) {
        // %s inserts the JSON text, and a null responseJSON becomes the literal null. Nothing is
        // evaluated when webView is null.
        val eval = String.format("MEIAM.handleResponse(%s);", responseJSON)
        webView?.evaluateJavascript(eval, null)
    }
}
