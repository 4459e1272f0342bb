/*
 * Callback taking one value and returning nothing; it may throw any Throwable.
 */
package app.util.function;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T t) throws Throwable;
}
