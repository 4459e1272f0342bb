/*
 * Checks that a Long lies between bounds from a LongRange annotation, both ends inclusive, and
 * records a reason in message when it does not.
 */
package app.validation;

import validation.ValidationException;

import constraints.LongRange;

public class LongRangeValidator implements Validator<LongRange, Long> {

    /**
     * Boxed, so both stay null until initialize runs, and validate would then throw when unboxing
     * them for a non-null value.
     */
    public Long min, max;
    public String message;

    @Override
    public boolean validate(Long o) {
        if (o == null) {
            message = "value is null";
            return false;
        }

        // With min 0 and max 100, -1 fails here, 0 and 100 pass, and 101 fails below.
        if (o < min) {
            message = "value is too small";
            return false;
        }

        if (o > max) {
            message = "value is too large";
            return false;
        }

        return true;
    }

    @Override
    public void initialize(String name, LongRange annotation) throws ValidationException {
        min = annotation.min();
        max = annotation.max();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
