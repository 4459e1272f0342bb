// Stand-in for Huawei Push Kit's messaging settings (not served): keeps whether the push token is handed out automatically.
package com.huawei.hms.push

import android.content.Context

class HmsMessaging private constructor() {
    var isAutoInitEnabled = false

    companion object {
        private val instance = HmsMessaging()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
