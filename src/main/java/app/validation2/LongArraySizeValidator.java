/*
 * Checks that a long array's length lies within bounds taken from an ArraySize annotation.
 * initialize must run first to set the bounds and the message; until then both bounds are 0 and
 * the message is null.
 */
package app.validation2;

import java.lang.annotation.Annotation;

import constraints.ArraySize;

import messages.AnnotationMessages;

import validation.ValidationException;

import validation2.AnnotationChecker;

import app.validation.Validator;

public class LongArraySizeValidator implements Validator  {

    public int maxLength;
    public int minLength;
    public String message;

    public LongArraySizeValidator() {
        super();
    }

    @Override
    public boolean validate(Object value) {
        // A null array counts as valid and both bounds are inclusive: with min 1 and max 2, a
        // length of 2 passes and 3 fails.
        boolean valid = true;
        long[] longs = (long[]) value;
        if (longs != null) {
            int length = longs.length;
            valid = length >= minLength && length <= maxLength;
        }
        return valid;
    }

    @Override
    public void initialize(String fieldName, Annotation annotation) throws ValidationException {
        ArraySize arraySize = (ArraySize) annotation;
        AnnotationChecker.checkRange(arraySize);
        minLength = arraySize.min();
        maxLength = arraySize.max();
        message = AnnotationMessages.buildMessage(arraySize, fieldName);
    }

    @Override
    public String getMessage() {
        return message;
    }

}
