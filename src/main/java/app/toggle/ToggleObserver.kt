/*
 * Chooses AppComponent's toggleOn or toggleOff result from enabled, which defaults to off, and
 * passes the AnalyticsListener to that result's observe.
 */
package app.toggle

import analytics.AnalyticsListener
import di.AppComponent

open class ToggleObserver(
    /**
     * 开关状态
     */
    val enabled: Boolean = false
) : ToggleListener {

    override fun observe(observer: AnalyticsListener) {
        (if (enabled) AppComponent.instance.toggleOn() else AppComponent.instance.toggleOff()).observe(observer)
    }
}
