package annotation.validation;

import app.validation.Validator;

import validation.ValidationException;

import java.lang.annotation.Annotation;

import constraints.Max;

import messages.AnnotationMessages;

/**
 * Validator for validating integer numbers do not exceed the max value.
 */
public class IntMaxValidator implements Validator {

    public String message;
    public long maxValue;

    /**
     * Null passes; a non-Integer value throws ClassCastException.
     */
    @Override
    public boolean validate(Object objectValue) {

        // Return true if null object value.
        if (objectValue == null) {
            return true;
        }

        // Convert an object value to an Integer.
        Integer value = (Integer) objectValue;

        // Return true if the value does not exceed the max value.
        if (maxValue < Integer.MAX_VALUE) {
            // maxValue is below Integer.MAX_VALUE here, so parsing its decimal string cannot
            // overflow; a negative long below Integer.MIN_VALUE still would.
            return (value.compareTo(Integer.parseInt("" + maxValue)) <= 0);
        }

        // Any limit at or above Integer.MAX_VALUE accepts every Integer.
        return true;
    }

    @Override
    public void initialize(String name, Annotation annotation) throws ValidationException {

        Max intma = (Max) annotation;
        message = AnnotationMessages.resolveMessage(intma, name);
        maxValue = intma.value();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
