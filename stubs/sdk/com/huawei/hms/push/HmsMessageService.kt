// Stand-in for Huawei Push Kit's messaging service (not served): a bound-less service; a test delivers a message by calling onMessageReceived.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}

class RemoteMessage(val dataOfMap: Map<String, String>)
