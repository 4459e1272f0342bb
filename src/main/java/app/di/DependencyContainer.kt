/*
 * Declares every shared service that one implementation must supply. It also holds a global slot,
 * Holder.instance, where that implementation is stored. DependencyProvider reads this slot, so
 * something must assign it before any lookup.
 */
package app.di

import core.AppConfig
import core.NetworkClient
import core.Preferences
import time.TimestampProvider
import uuid.UuidProvider
import cache.CacheStore
import token.TokenHolder
import navigation.Navigator
import session.SessionManager
import device.DeviceInfo
import concurrency.ConcurrentHandlerHolder

interface DependencyContainer {
    object Holder {
        /**
         * Null until setup code assigns it; while it stays null, DependencyProvider.getContainer
         * throws.
         */
        var instance: DependencyContainer? = null
    }

    companion object {
        const val startValue = 0
    }

    fun getAppConfig(): AppConfig
    fun getRefreshTask(): Runnable
    fun getNetworkClient(): NetworkClient
    fun getImageLoader(): TimestampProvider
    fun getCacheStore(): CacheStore
    fun getCurrentToken(): TokenHolder<String>
    fun getDeviceInfo(): DeviceInfo
    fun getSessionManager(): SessionManager
    fun getLocalization(): UuidProvider
    fun getPreferences(): Preferences
    fun getAnalyticsTracker(): ConcurrentHandlerHolder
    fun getNavigator(): Navigator
}
