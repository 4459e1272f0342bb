/*
 * A checked exception that carries only a message; callers must catch or declare it.
 */
package validation;

/** Thrown when a constraint is malformed or a value breaks it. */
public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
