/*
 * Another single boolean switch, read by callers through isEnabled.
 */
package app.measurement;

public interface ClickIdentifierFlags {
    boolean isEnabled();
}
