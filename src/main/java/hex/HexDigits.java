/*
 * encode writes two lowercase digits per byte, high nibble first. decode reads the pairs back and
 * fails as a whole, never partly.
 */
package hex;

/** The sixteen hexadecimal digits, indexed by nibble value, and hex text to and from bytes. */
public final class HexDigits {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift drops the sign extension: byte -1 gives 15 for both nibbles,
            // so "ff", and 0x3c gives "3c".
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    /** Null, odd-length or non-hex text gives an empty array. */
    public static byte[] decode(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit accepts upper and lower case, so "0A" and "0a" both give 10; it
            // returns -1 for any other character.
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return new byte[0];
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
