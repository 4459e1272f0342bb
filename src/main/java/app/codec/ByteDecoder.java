/*
 * Turns text back into bytes through three shared decoders: hexadecimal, standard Base64 and
 * URL-safe Base64. Every failure reaches the caller as a CodecException, and the Base64 ones carry
 * the underlying message.
 */
package app.codec;

import android.util.Base64;

import errors.CodecException;

public interface ByteDecoder {

    byte[] decode(String src) throws CodecException;

    ByteDecoder HEX = new ByteDecoder() {

        @Override
        public byte[] decode(String hexString) throws CodecException {
            final char[] data = hexString.toCharArray();
            // An empty string passes every check and yields an empty array.
            final int len = data.length;

            // An odd number of input characters is not allowed
            if ((len & 0x01) != 0) {
                throw new CodecException("Odd number of characters.");
            }

            // Create an array to store the decoded bytes
            final byte[] out = new byte[len >> 1];

            // Each pair of input characters gives the hexadecimal value of one byte
            for (int i = 0, j = 0; j < len; i++) {
                // Character.digit returns -1 for any character that is not a hex digit.
                int f = Character.digit(data[j], 16);
                if (f == -1) {
                    throw new CodecException("Illegal hexadecimal character at index " + j);
                }
                j++;
                f = f << 4;
                // The high nibble is shifted up and the low one ORed in, so "a3" gives 10 << 4 | 3
                // = 163.
                f = f | Character.digit(data[j], 16);
                // A bad second digit is still caught here, because ORing -1 into any value leaves
                // -1, as in "1g": 16 | -1 = -1.
                if (f == -1) {
                    throw new CodecException("Illegal hexadecimal character at index " + j);
                }
                j++;
                // The cast keeps the low eight bits, so 163 is stored as -93.
                out[i] = (byte) (f & 0xFF);
            }

            // Returns the decoded byte array
            return out;
        }
    };

    ByteDecoder BASE64 = new ByteDecoder() {

        @Override
        public byte[] decode(final String src) throws CodecException {
            try {
                return Base64.decode(src, Base64.DEFAULT);
            } catch (final Exception cause) {
                throw new CodecException("Base64 decode fail : " + cause.getMessage());
            }
        }
    };

    ByteDecoder BASE64_URL_SAFE = new ByteDecoder() {

        @Override
        public byte[] decode(String src) throws CodecException {
            try {
                // URL_SAFE expects '-' and '_' where the default alphabet uses '+' and '/'.
                return Base64.decode(src, Base64.URL_SAFE);
            } catch (Exception cause) {
                throw new CodecException("Base64 decode fail : " + cause.getMessage());
            }
        }
    };
}
