/*
 * Two boolean queries a flag source answers: isEnabled and isOverridden.
 */
package app.measurement;

public interface BooleanFlagSource {
    boolean isEnabled();

    boolean isOverridden();
}
