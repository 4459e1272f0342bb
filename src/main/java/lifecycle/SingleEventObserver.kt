/*
 * The flag swap is atomic, so when several wrappers watch one live data, only the first to swap
 * the flag receives the value.
 */
package lifecycle

import androidx.lifecycle.Observer
import app.ui.SingleEventLiveData

/**
 * Hands a value of [liveData] on to [observer] only while it is pending, so each value set is
 * delivered once and not again to an observer that starts later.
 */
class SingleEventObserver<T>(
    private val liveData: SingleEventLiveData<*>,
    private val observer: Observer<in T>
) : Observer<T> {
    override fun onChanged(value: T) {
        if (liveData.hasPending.compareAndSet(true, false)) observer.onChanged(value)
    }
}
