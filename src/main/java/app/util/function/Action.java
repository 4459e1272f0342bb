package app.util.function;

/**
 * Declares no members.
 */
public interface Action {
}
