/*
 * Exposes one boolean switch; implementations decide where its value comes from.
 */
package app.measurement;

public interface CleanupOnExitFlags {
    boolean isEnabled();
}
