/*
 * Rejects an ArraySize constraint whose bounds are negative or inverted by throwing
 * ValidationException; equal bounds such as min 3 and max 3 pass.
 */
package validation2;

import constraints.ArraySize;

import validation.ValidationException;

public class AnnotationChecker {
    public static void checkRange(ArraySize constraint) throws ValidationException {
        int min = constraint.min();
        int max = constraint.max();
        if (min < 0) throw new ValidationException("min can't be negative");
        if (max < 0) throw new ValidationException("max can't be negative");
        if (max < min) throw new ValidationException("max should be bigger than min");
    }

}
