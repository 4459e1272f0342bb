package app.util.function;

/**
 * A callback that takes no value and returns none.
 */
public interface Action {
    void run() throws Throwable;
}
