/*
 * A checked exception, so callers must catch or declare it.
 */
package crypto;

/** A signing or cipher step that failed. */
public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
