/*
 * Checks that a String's length lies between bounds from a Length annotation, both ends inclusive.
 * initialize copies the bounds; validate returns false and records a reason in message on null,
 * too short or too long input.
 */
package app.validation;

import validation.ValidationException;

import constraints.Length;

public class LengthValidator implements Validator<Length, String> {

    public int min, max;
    public String message;

    @Override
    public boolean validate(String o) {
        if (o == null) {
            message = "string is null";
            return false;
        }

        // length() counts UTF-16 chars; with min 2 and max 5, "a" fails here, "ab" and "abcde"
        // pass, and "abcdef" fails below.
        if (o.length() < min) {
            message = "string length is too short";
            return false;
        }

        if (o.length() > max) {
            message = "string length is too long";
            return false;
        }

        return true;
    }

    @Override
    public void initialize(String name, Length annotation) throws ValidationException {
        min = annotation.min();
        max = annotation.max();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
