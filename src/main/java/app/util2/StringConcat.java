/*
 * Joins three strings in order; a null part appears as "null".
 */
package app.util2;

public final class StringConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
