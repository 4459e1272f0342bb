/*
 * openUrl makes the same call as openStore; if nothing handles the link, startActivity throws
 * ActivityNotFoundException.
 */
package helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app's store page: the link goes to the store app or browser that handles it. */
object StoreLauncher {
    fun openStore(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    fun openUrl(context: Context, url: String) = openStore(context, url)
}
