/*
 * Starts BrowserActivity with the link under the url_key extra; a null context or an empty link
 * does nothing.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import com.cyrizo.lds_story.ui.webview.BrowserActivity

/** Opens a web link in the app's own browser screen. */
object LinkHandler {
    fun openLink(context: Context?, link: String) {
        if (context == null || link.isEmpty()) return
        context.startActivity(Intent(context, BrowserActivity::class.java).putExtra("url_key", link))
    }
}
