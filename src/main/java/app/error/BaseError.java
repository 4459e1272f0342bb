/*
 * Abstract Throwable base whose subclasses carry an ErrorDetail in a public field.
 */
package app.error;

public abstract class BaseError extends Throwable {
    public ErrorDetail cause;

    public BaseError(ErrorDetail cause) {
        this.cause = cause;
    }

}
