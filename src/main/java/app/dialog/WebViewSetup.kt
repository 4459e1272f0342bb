/*
 * Sets up a WebView for vertically scrolling HTML text with JavaScript on, then loads msg if it is
 * not null. Markup that already names a font-family is loaded unchanged. Anything else is wrapped
 * in an inline style that sets a bundled font, a text colour and zero margins, with body tags
 * added where they are missing.
 */
package app.dialog

import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import java.util.Locale

fun configureWebView(webView: WebView, msg: String?) {
    webView.isVerticalScrollBarEnabled = true
    webView.isHorizontalScrollBarEnabled = false
    webView.isScrollContainer = false
    webView.settings.javaScriptEnabled = true
    webView.settings.loadWithOverviewMode = true
    webView.settings.useWideViewPort = true
    webView.settings.builtInZoomControls = false
    webView.settings.defaultFontSize = 38
    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
    webView.requestDisallowInterceptTouchEvent(true)

    webView.webChromeClient = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            callback.invoke(origin, true, false)
        }
    }
    webView.webChromeClient = WebChromeClient()

    // A null msg leaves the view configured but empty.
    msg?.let {
        // The check is case-sensitive and matches anywhere in the text, including inside an inline
        // style attribute.
        if (it.contains("font-family")) {
            webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        } else {
            // Plain content gets the custom font style and missing body tags added
            val containsHtmlOpenMark = it.lowercase(Locale.getDefault()).contains("<body>")
            // Both checks run on lowercase copies, so "<BODY>" also counts. The closing check
            // omits '>', so "</body >" matches as well. For "Hello" both are false, and the loaded
            // text is the style block followed by "<body>Hello</body>".
            val containsHtmlCloseMark = it.lowercase(Locale.getDefault()).contains("</body")
            val fontDefination =
                "<style type=\"text/css\">@font-face {font-family: CustomFont; src: url(\"file:///android_res/font/tt_fors_regular.ttf\")}" +
                        "body {font-family: CustomFont;color:#788089; margin: 0px;\n" +
                        "padding: 0px;}</style>"

            val dataString = StringBuilder()
                .append(fontDefination)
                .append(if (containsHtmlOpenMark) "" else "<body>")
                .append(it)
                .append(if (containsHtmlCloseMark) "" else "</body>")
                .toString()
            // The asset base URL makes relative links resolve against the app's assets. The
            // charset is given in the MIME type because the encoding argument is null.
            webView.loadDataWithBaseURL(
                "file:///android_asset/",
                dataString,
                "text/html; charset=UTF-8",
                null,
                "about:blank"
            )
        }
    }
}
