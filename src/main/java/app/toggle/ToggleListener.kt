package app.toggle

import analytics.AnalyticsListener

/**
 * Attaches an analytics listener to the current toggle state.
 */
interface ToggleListener {

    /**
     * 绑定观察者
     *
     * @param observer 观察者
     */
    fun observe(observer: AnalyticsListener)
}
