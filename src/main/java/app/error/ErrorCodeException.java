/*
 * An error that holds a string code and message beside its ErrorDetail.
 */
package app.error;

public class ErrorCodeException extends BaseError {
    public String code;
    public String message;

    public ErrorCodeException(String code, String message) {
        // The detail is looked up by a fixed number, whatever code is passed.
        super(ErrorDetail.lookup(10315));
        this.code = code;
        this.message = message;
    }

    public ErrorCodeException(ErrorDetail errorDetail) {
        super(errorDetail);
        this.code = String.valueOf(errorDetail.code);
        this.message = errorDetail.message;
    }
}
