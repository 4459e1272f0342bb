package app.util2;

public final class StringBuilderFactory {
    /**
     * Creates a builder with the given initial capacity and appends the four strings in order; a
     * negative capacity throws.
     */
    public static StringBuilder newStringBuilder(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }
}
