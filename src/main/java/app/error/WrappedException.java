/*
 * A BaseError that only carries the given ErrorDetail and adds no fields.
 */
package app.error;

public class WrappedException extends BaseError {
    public WrappedException(ErrorDetail errorDetail) {
        super(errorDetail);
    }
}
