/*
 * Reads notification settings through one NotificationManagerWrapper. Importance and the enabled
 * flag come from its NotificationManagerCompat, and channels come from its NotificationManager.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.settings.ChannelSettings
import app.settings.NotificationSettings
import java.util.Objects

open class AndroidNotificationChannels(
        val state: NotificationManagerWrapper
) : NotificationSettings {
    /**
     * Below Android N the wrapper is not consulted and IMPORTANCE_UNSPECIFIED is returned.
     */
    override fun getImportance(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            state.channelSettings.importance
        else NotificationManager.IMPORTANCE_UNSPECIFIED

    override fun areNotificationsEnabled(): Boolean = state.areNotificationsEnabled()

    override fun getChannels(): List<ChannelSettings> {
        val channels: List<NotificationChannel> = state.manager.notificationChannels
        // Each platform channel becomes one ChannelSettings, in the same order, carrying its id,
        // importance and its DND, badge, vibration and lights flags.
        return channels.map { channel ->
            ChannelSettings(
                    id = channel.id,
                    importance = channel.importance,
                    bypassDnd = channel.canBypassDnd(),
                    showBadge = channel.canShowBadge(),
                    shouldVibrate = channel.shouldVibrate(),
                    shouldShowLigthing = channel.shouldShowLights()
            )
        }
    }

    /**
     * Equality and hashCode depend only on state, so instances over equal wrappers compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AndroidNotificationChannels

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(state)
    }

}
