/*
 * Holds one shared WebViewHolder, which Java sees as a static field.
 */
package app.webview

object WebViewStore {
    @JvmField
    var instance: WebViewHolder? = null
}
