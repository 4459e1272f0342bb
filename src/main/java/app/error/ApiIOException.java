/*
 * An IOException that carries an ErrorDetail in a public field.
 */
package app.error;

import java.io.IOException;

public class ApiIOException extends IOException {
    public ErrorDetail cause;

    public ApiIOException(ErrorDetail cause) {
        this.cause = cause;
    }
}
