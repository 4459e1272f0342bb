/*
 * Produces a value on demand and may throw any Throwable.
 */
package app.util.function;

@FunctionalInterface
public interface Supplier<T> {
    T get() throws Throwable;
}
