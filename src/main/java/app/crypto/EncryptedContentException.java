package app.crypto;

import java.io.IOException;

import app.util2.StringConcat;

/**
 * Thrown when an operation tries to read from encrypted content without having a password.
 */
public class EncryptedContentException extends IOException {
    /**
     * @param msg    The source of the encrypted content.
     */
    public EncryptedContentException(String msg) {
        // For example, "file.pdf" gives "Cannot read encrypted content from file.pdf without a
        // password."
        super(StringConcat.concat("Cannot read encrypted content from ", msg, " without a password."));
    }
}
