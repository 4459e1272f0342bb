/*
 * Builds a RootKey by hex-decoding encryptionKey into salt bytes and passing them, together with
 * the other inputs and 16, to KeyDerivation. The boolean flag is chosen by API level.
 */
package app.crypto3;

import android.os.Build;

import logging.ReportLog;

import hex.HexDigits;

public class RootKey {

    public byte[] key = null;

    public static RootKey create(String installationId, String username, String salt, String encryptionKey) {

        RootKey rootKey = new RootKey();
        byte[] byteSalt = HexDigits.decode(encryptionKey);

        // Below API 26 the flag is false (logged as sha1); otherwise it is true (logged as
        // sha256).
        if (Build.VERSION.SDK_INT < 26) {
            ReportLog.info("RootKeyUtil", "initRootKey: sha1");
            rootKey.key = KeyDerivation.deriveKey(installationId, username, salt, byteSalt, 16, false);
        } else {
            ReportLog.info("RootKeyUtil", "initRootKey: sha256");
            rootKey.key = KeyDerivation.deriveKey(installationId, username, salt, byteSalt, 16, true);
        }

        return rootKey;
    }

}
