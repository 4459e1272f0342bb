/*
 * A WebView client that posts an androidx.activity.c_2 built from itself to
 * concurrentHandlerHolder, after the base class has handled a finished page load.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import app.concurrency.ConcurrentHandlerHolder
import app.listener.PageLoadListener

class PageLoadClient(
        val listener: PageLoadListener?,
        val concurrentHandlerHolder: ConcurrentHandlerHolder
) : WebViewClient()
{
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        concurrentHandlerHolder.post(androidx.activity.c_2(this))
    }
}
