package app.util2;

public final class StringBuilderConcat {
    /**
     * Returns a builder holding prefix, the decimal value and suffix, left open for further
     * appends.
     */
    public static StringBuilder concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
