/*
 * Maps one value to a result and may throw any Throwable.
 */
package app.util.function;

@FunctionalInterface
public interface Function<T, R> {
    R apply(T t) throws Throwable;
}
