/*
 * Callback through which the notification list reports a tapped inbox message, possibly null.
 */
package com.cyrizo.a101.app.ui.profile.notification

import com.zenvoto.mobileengage.api.inbox.Message

interface OnNotificationClickListener {
    fun onNotificationClick(notification: Message?)
}
