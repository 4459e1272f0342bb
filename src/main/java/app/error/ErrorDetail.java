/*
 * Holds a fixed code and text; lookup fills the text from ErrorMessages.messageFor for the given
 * code.
 */
package app.error;

import errors.ErrorMessages;

/** A numeric error code with its text. */
public class ErrorDetail {
    public final int code;
    public final String message;

    public ErrorDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorDetail lookup(int code) {
        return new ErrorDetail(code, ErrorMessages.messageFor(code));
    }
}
