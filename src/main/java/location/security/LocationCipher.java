package location.security;

/**
 * Cipher class interface
 *
 */
public interface LocationCipher {
    /**
     * Encrypt
     *
     * @param plainTxt Plain text
     * @param keyName Key name
     * @return String
     */
    String encrypt(String plainTxt, String keyName);

    /**
     *Decrypt
     *
     * @param ciphTxt Cipher text
     * @param keyName Key name
     * @return String
     */
    String decrypt(String ciphTxt, String keyName);
}
