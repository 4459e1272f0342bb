/*
 * Chooses AppComponent's modeOn or modeOff result from enabled, which defaults to off, and passes
 * the caller's ErrorCallback to that result's apply.
 */
package app.mode

import component.AppComponent
import app.result2.ErrorCallback

class ModeSwitcher(
    /**
     * 开关状态
     */
    val enabled: Boolean = false
) : ModeCallback {


    override fun apply(callback: ErrorCallback?) {
        (if (enabled) AppComponent.instance.modeOn() else AppComponent.instance.modeOff()).apply(callback)
    }
}
