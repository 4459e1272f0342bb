package unnamed;

/**
 * Provides utility methods for working with {@link StringBuilder}s.
 */
public final class StringBuilderUtil {

    /**
     * Creates a new {@link StringBuilder} of the specified initial capacity and
     * appends the specified data to it.
     */
    public static String join(final int initialCapacity, final String text, final int number) {
        // Capacity is only a sizing hint; a longer result still grows the builder, and a null text
        // appends "null".
        return new StringBuilder(initialCapacity).append(text).append(number).toString();
    }

}
