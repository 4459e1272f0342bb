/*
 * Lazy value computed at most once using double-checked locking: the volatile read returns a set
 * value without locking, and the second check inside the lock stops racing threads from running
 * the initializer twice.
 */
package core

import java.io.Serializable

internal class SynchronizedLazy<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>,
    Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = Uninitialized

    /**
     * With no lock given, the instance itself is the monitor, so outside code that synchronizes on
     * it competes for the same lock.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== Uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== Uninitialized) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // A throwing initializer leaves _value unset, so a later read retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (_value !== Uninitialized) value.toString() else "Lazy value not initialized yet."

}
