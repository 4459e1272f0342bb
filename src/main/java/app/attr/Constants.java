/*
 * Holds a single shared int constant, ZERO, whose value is 0.
 */
package app.attr;

public final class Constants {

    public static final int ZERO = 0;
}
