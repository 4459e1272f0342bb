package app.util2;

public final class LengthUtils {
    /**
     * Returns the length plus extra, counting a null string as the four characters of null.
     */
    public static int lengthPlus(String value, int extra) {
        return String.valueOf(value).length() + extra;
    }
}
