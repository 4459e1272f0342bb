/*
 * Turns byte arrays into text through four shared encoders: hex pairs drawn from the HexDigits
 * table, Base64 without line breaks in the standard and URL-safe alphabets, and a UTF-8 reading of
 * the bytes.
 */
package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import errors.CodecException;

import hex.HexDigits;

public interface ByteEncoder {

    String encode(byte[] src) throws CodecException;

    ByteEncoder HEX = new ByteEncoder() {

        @Override
        public String encode(byte[] bytes) throws CodecException {
            if(bytes == null) {
                // Null input gives null rather than an exception.
                return null;
            }

            final char[] chars = HexDigits.DIGITS;
            final int n = bytes.length;
            final char[] out = new char[n << 1];
            int i = 0;
            for(int j = 0; j < n; ++j) {
                // Masking with 0xFF stops sign extension, so byte -93 becomes 163 and maps to the
                // digits at 10 and 3.
                final int v = bytes[j] & 0xFF;
                out[i++] = chars[v >>> 4];
                out[i++] = chars[v & 0x0F];
            }

            return new String(out);
        }
    };

    ByteEncoder BASE64_NO_WRAP = new ByteEncoder() {

        @Override
        public String encode(final byte[] src) throws CodecException {
            return Base64.encodeToString(src, Base64.NO_WRAP);
        }
    };

    ByteEncoder BASE64_URL_SAFE_NO_WRAP = new ByteEncoder() {

        @Override
        public String encode(final byte[] src) throws CodecException {
            return Base64.encodeToString(src, Base64.NO_WRAP | Base64.URL_SAFE);
        }
    };

    ByteEncoder UTF8 = new ByteEncoder() {

        @Override
        public String encode(final byte[] src) throws CodecException {
            // Malformed UTF-8 sequences become replacement characters instead of throwing.
            return new String(src, StandardCharsets.UTF_8);
        }
    };
}
