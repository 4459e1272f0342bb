/*
 * Joins the three strings into one password and runs PBKDF2 with HMAC-SHA256 or HMAC-SHA1, as the
 * flag picks.
 */
package app.crypto3;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import logging.ReportLog;

/** Derives a root key with PBKDF2 from three strings and a salt; empty on failure. */
public final class KeyDerivation {
    public static final int ITERATIONS = 10000;

    public static byte[] deriveKey(String first, String second, String third, byte[] salt, int keyLength, boolean sha256) {
        char[] password = (first + second + third).toCharArray();
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(sha256 ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1");
            // keyLength counts bytes while PBEKeySpec wants bits: 32 becomes 256, giving a 32-byte
            // result.
            return factory.generateSecret(new PBEKeySpec(password, salt, ITERATIONS, keyLength * 8)).getEncoded();
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            ReportLog.error("RootKeyUtil", "deriveKey: " + e.getMessage());
            return new byte[0];
        }
    }
}
