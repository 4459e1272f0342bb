/*
 * Pairs a NotificationManager with a NotificationManagerCompat and answers the enabled check
 * through the compat object.
 */
package app.notification

import android.app.NotificationManager
import java.util.Objects
import androidx.core.app.NotificationManagerCompat

open class NotificationManagerWrapper(val manager: NotificationManager,
                                      val channelSettings: NotificationManagerCompat) {

    fun areNotificationsEnabled(): Boolean = channelSettings.areNotificationsEnabled()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationManagerWrapper

        if (manager != other.manager) return false
        if (channelSettings != other.channelSettings) return false
        // The current enabled result is part of both equals and hashCode, so both can change
        // between calls for the same two objects whenever that result changes.
        if (areNotificationsEnabled() != other.areNotificationsEnabled()) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(manager, channelSettings, areNotificationsEnabled())
    }
}
