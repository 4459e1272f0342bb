/*
 * Checks that an object array's length lies within bounds read from an ArraySize annotation. Call
 * initialize first to set the bounds and the message; before that both bounds are 0 and the
 * message is null.
 */
package app.validation2;

import java.lang.annotation.Annotation;

import constraints.ArraySize;

import messages.AnnotationMessages;

import validation.ValidationException;

import validation2.AnnotationChecker;

import app.validation.Validator;

public class ObjectArraySizeValidator implements Validator {

    public int maxLength;
    public int minLength;
    public String message;

    public ObjectArraySizeValidator() {
        super();
    }

    @Override
    public boolean validate(Object value) {
        // Null is valid and the bounds are inclusive: with min 2 and max 4, a length of 4 passes
        // and a length of 5 fails.
        boolean valid = true;
        Object[] objects = (Object[]) value;
        if (objects != null) {
            int length = objects.length;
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
