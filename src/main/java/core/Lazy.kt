package core

/**
 * Represents a value with lazy initialization.
 *
 * To create an instance of [Lazy] use [LazyFactory.lazy].
 */
public interface Lazy<out T> {
    /**
     * Gets the lazily initialized value of the current Lazy instance.
     * Once the value was initialized it must not change during the rest of lifetime of this Lazy instance.
     */
    public val value: T
}
