package core

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
 * and the thread-safety mode specified by [mode].
 *
 * If the [initializer] function itself requires holding a lock while being called,
 * specifying [LazyThreadSafetyMode.PUBLICATION] mode instead could help avoiding deadlocks.
 */
internal object LazyFactory {
    /**
     * This `when` covers every mode with no else branch, so a new mode needs its own branch here.
     */
    public fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
        LazyThreadSafetyMode.PUBLICATION -> PublicationLazy(initializer)
        LazyThreadSafetyMode.NONE -> NoLockLazy(initializer)
    }

    /**
     * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer].
     * The returned instance uses itself to synchronize on. Do not synchronize from the outside
     * on the returned instance to avoid unexpected deadlocks.
     */
    public fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazy(initializer)
}
