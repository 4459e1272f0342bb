/*
 * Produces random bytes, and a hex-encoded string of them, using the platform's strong
 * SecureRandom where available and otherwise a SHA1PRNG instance. Failures are logged instead of
 * thrown, and the caller then gets an empty array.
 */
package app.crypto3;

import android.os.Build;

import logging.ReportLog;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import hex.HexDigits;

public class RandomUtil {

    public static byte[] generateRandomBytes(int size) {
        final byte[] array = new byte[size];

        SecureRandom secureRandom = null;

        try {
            // getInstanceStrong is only called on API 26 (O) and above. Below that, secureRandom
            // stays null and the SHA1PRNG fallback is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                secureRandom = SecureRandom.getInstanceStrong();
            }
        } catch (NoSuchAlgorithmException e) {
            ReportLog.error("EncryptUtil", "getSecureRandomBytes: NoSuchAlgorithmException");
        }

        try {
            if (secureRandom == null) {
                secureRandom = SecureRandom.getInstance("SHA1PRNG");
            }
            secureRandom.nextBytes(array);

            return array;
        } catch (NoSuchAlgorithmException e) {
            ReportLog.error("EncryptUtil", "getSecureRandomBytes getInstance: NoSuchAlgorithmException");
        } catch (Exception e) {
            ReportLog.error("EncryptUtil", "getSecureRandomBytes getInstance: exception : " + e.getMessage());
        }

        // This is reached only after a logged exception, so callers receive an empty array and
        // never an exception.
        return new byte[0];
    }

    /**
     * inputLength is the byte count passed to generateRandomBytes, not the length of the returned
     * string.
     */
    public static String generateRandomString(int inputLength) {
        return HexDigits.encode(generateRandomBytes(inputLength));
    }
}
