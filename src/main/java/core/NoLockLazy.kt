/*
 * Lazy value computed on first read with no synchronization; the Uninitialized sentinel tells an
 * unset value apart from a computed null.
 */
package core

import java.io.Serializable

internal class NoLockLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = Uninitialized

    override val value: T
        get() {
            if (_value === Uninitialized) {
                // If the initializer throws, nothing is stored and the next read calls it again.
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String = if (_value !== Uninitialized) value.toString() else "Lazy value not initialized yet."
}
