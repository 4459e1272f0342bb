package core

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * The initializer may run on several threads at once, but only one result is ever stored.
 */
internal class PublicationLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile private var initializer: (() -> T)? = initializer
    // the field is looked up by this name in valueUpdater
    @Volatile private var b: Any? = Uninitialized

    override val value: T
        get() {
            val value = b
            // Uninitialized is compared by identity, so null is a valid stored value.
            if (value !== Uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }

            val initializerValue = initializer
            // if we see null in initializer here, it means that the value is already set by another thread
            if (initializerValue != null) {
                val newValue = initializerValue()
                // Only a swap from Uninitialized succeeds, so the first finished result wins.
                // Later threads drop their own result.
                if (valueUpdater.compareAndSet(this, Uninitialized, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            // The swap was lost or the initializer was already cleared, so another thread's stored
            // value is returned.
            @Suppress("UNCHECKED_CAST") return b as T
        }

    override fun toString(): String = if (b !== Uninitialized) value.toString() else "Lazy value not initialized yet."

    private companion object {
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            PublicationLazy::class.java,
            Any::class.java,
            "b"
        )
    }
}
