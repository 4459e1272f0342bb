package app.crypto2;

import crypto.CryptoException;

/**
 * Produces signature bytes.
 */
public interface Signer {

    /**
     * Takes no input, so what gets signed is fixed by the implementation. Failures surface as
     * CryptoException.
     */
    byte[] sign() throws CryptoException;
}
