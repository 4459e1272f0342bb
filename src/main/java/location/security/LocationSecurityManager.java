/*
 * Delegates encrypt and decrypt to a new cipher instance built on every call, and hands back the
 * input text unchanged, after logging, when no cipher is obtained.
 */
package location.security;

import cipher.LocationCipherImpl;

import log.ReportLog;

/**
 * Cipher class.
 *
 */
public class LocationSecurityManager implements LocationCipher {
    public LocationSecurityManager(int type) {}

    /**
     * Declared final so subclasses cannot replace the cipher; each call returns a separate
     * instance.
     */
    public final LocationCipher createCipher() {
        return new LocationCipherImpl(3);
    }

    @Override
    public String encrypt(String plainTxt, String keyName) {
        LocationCipher cipher = createCipher();
        if (cipher == null) {
            ReportLog.log("LocationSecurityManager", "locationCipher is null");
            return plainTxt;
        }
        return cipher.encrypt(plainTxt, keyName);
    }

    @Override
    public String decrypt(String ciphTxt, String keyName) {
        LocationCipher cipher = createCipher();
        if (cipher == null) {
            ReportLog.log("LocationSecurityManager", "locationCipher is null");
            return ciphTxt;
        }
        return cipher.decrypt(ciphTxt, keyName);
    }
}
