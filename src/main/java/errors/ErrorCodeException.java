/*
 * Unchecked, so it passes through callers untouched; code stays readable on the caught exception.
 */
package errors;

/** Unchecked failure with a numeric error code. */
public class ErrorCodeException extends RuntimeException {
    public final int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
