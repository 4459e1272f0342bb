/*
 * Reads the system notification setting for the app on every call; nothing is cached.
 */
package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app post notifications (the system setting). */
class NotificationStatus(private val context: Context) {
    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
