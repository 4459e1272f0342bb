/*
 * Ignores any click that comes within debounceIntervalMillis of the last accepted one. It measures
 * with elapsedRealtime, so changes to the wall clock have no effect.
 */
package app.dialog

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val debounceIntervalMillis: Int = 1000,
    private val onClickAction: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceIntervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onClickAction(v)
    }
}
