package unnamed;

/**
 * Provides utility methods for working with strings.
 */
public final class StringConcatUtil {

    /**
     * Concatenates two strings.
     */
    public static String concat(final String text, final String number) {
        // A null operand becomes the four characters "null" rather than failing.
        return text + number;
    }
}
