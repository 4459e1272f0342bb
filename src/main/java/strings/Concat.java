/*
 * Appends the number's decimal text: of("page", 12) returns page12.
 */
package strings;

public final class Concat {
    public static String of(String text, int number) {
        return text + number;
    }
}
