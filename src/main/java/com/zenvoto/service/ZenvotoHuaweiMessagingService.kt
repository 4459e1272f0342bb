/*
 * Huawei push service that acts only when the device platform, lowercased, equals
 * "android-huawei". An incoming message is first posted as a CampaignEvent to the app event bus,
 * and then its data map goes to PushDataHandler. A new token is posted as a NewTokenEvent, and on
 * any other platform both callbacks do nothing after the superclass call.
 */
package com.zenvoto.service

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import di.AppComponent
import push.PushDataHandler
import support.CampaignEvent
import tokens.NewTokenEvent

class ZenvotoHuaweiMessagingService : HmsMessageService() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Lowercasing makes the platform check ignore case.
        val platform = AppComponent.get().getDeviceInfo().platform.lowercase()
        if (platform == "android-huawei") {
            AppComponent.get().getEventBus().handler.post(CampaignEvent(this, remoteMessage))
            val data = remoteMessage.dataOfMap
            PushDataHandler.handle(data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val platform = AppComponent.get().getDeviceInfo().platform.lowercase()
        if (platform == "android-huawei") {
            AppComponent.get().getEventBus().handler.post(NewTokenEvent(token, 1))
        }
    }
}
