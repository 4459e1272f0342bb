/*
 * Wraps a plain-text send intent in a chooser with no title; a null context or a null or empty url
 * is ignored.
 */
package app.dialog

import android.content.Context
import android.content.Intent

/** Shares a link through the system's share sheet. */
object ShareUtils {
    fun share(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, null))
    }
}
