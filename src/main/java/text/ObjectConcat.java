/*
 * Appends the value's string form; a null value is written as null.
 */
package text;

public final class ObjectConcat {
    public static String concat(String text, Object value) {
        return text + value;
    }
}
