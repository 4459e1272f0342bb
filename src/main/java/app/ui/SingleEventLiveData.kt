/*
 * Wraps MutableLiveData so each observer is registered through SingleEventObserver, which is
 * handed this live data. Every setValue first raises a pending flag.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import lifecycle.SingleEventObserver
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T : Any> : MutableLiveData<T>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set to true by setValue. It is internal, so code in the same module can read or clear it.
     */
    internal val hasPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A second registration is only logged; it still goes ahead.
        if (hasObservers()) {
            Log.d("Observer", "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, SingleEventObserver(this, observer))
    }

    /** Observes each value once, for as long as [listenerOwner] is active. */
    fun listen(listenerOwner: LifecycleOwner, listener: (T?) -> Unit) = observe(listenerOwner) { listener(it) }

    override fun setValue(t: T?) {
        hasPending.set(true)
        super.setValue(t)
    }

}
