// Stand-in for the marketing SDK's push display task (not a public package): shows the push as a notification whose tap opens the app and runs its tap action.
package support

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.huawei.hms.push.RemoteMessage

class CampaignEvent(private val context: Context, private val remoteMessage: RemoteMessage) : Runnable {
    override fun run() {
        val data = remoteMessage.dataOfMap
        val launch = android.content.Intent(context, NotificationOpenedActivity::class.java)
        val payload = Bundle()
        data.forEach { (key, value) -> payload.putString(key, value) }
        launch.putExtra("payload", payload)
        val id = data.hashCode()
        val notification = NotificationCompat.Builder(context, data["channel_id"] ?: "a101_plus")
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        try {
            NotificationManagerCompat.from(context).notify(id, notification)
        } catch (denied: SecurityException) {
            // notifications are not permitted: the message still reaches the inbox
        }
    }
}
