/*
 * Checked and carrying only a message, so callers must catch or declare it.
 */
package errors;

/** Bytes or text that a codec can't turn into the other form. */
public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
