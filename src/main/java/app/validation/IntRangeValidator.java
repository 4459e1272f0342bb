/*
 * Checks that an Integer lies between bounds taken from an IntRange annotation, both ends
 * inclusive. initialize copies the bounds; validate then returns false and records a reason in
 * message on null or out-of-range input.
 */
package app.validation;

import validation.ValidationException;

import constraints.IntRange;

public class IntRangeValidator implements Validator<IntRange, Integer> {

    public int min, max;
    public String message;

    @Override
    public boolean validate(Integer o) {
        // Has to come before the comparisons, which unbox o and would throw on null.
        if (o == null) {
            message = "value is null";
            return false;
        }

        // With min 1 and max 10, 0 fails here, 1 and 10 pass, and 11 fails at the next check.
        if (min > o) {
            message = "value is too small";
            return false;
        }

        if (max < o) {
            message = "value is too large";
            return false;
        }

        return true;
    }

    @Override
    public void initialize(String name, IntRange annotation) throws ValidationException {
        min = annotation.min();
        max = annotation.max();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
