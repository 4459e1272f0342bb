package annotation.validation;

import app.validation.Validator;

import validation.ValidationException;

import java.lang.annotation.Annotation;

import constraints.Max;

import messages.AnnotationMessages;

/**
 * Validator for validating long numbers do not exceed the max value.
 */
public class LongMaxValidator implements Validator {

    public String message;
    public long maxValue;

    /**
     * Null passes; a value that is not a Long throws ClassCastException, so Integer fields need
     * IntMaxValidator.
     */
    @Override
    public boolean validate(Object objectValue) {


        // Return true if null object value.
        if (objectValue == null) {
            return true;
        }

        // Convert an object value to a Long.
        Long value = (Long) objectValue;

        // Return true if the value does not exceed the max value.
        return (value.compareTo(maxValue) <= 0);

    }

    // Initialize the validator.
    @Override
    public void initialize(String name, Annotation annotation) throws ValidationException {


        Max lonma = (Max) annotation;
        message = AnnotationMessages.resolveMessage(lonma, name);
        maxValue = lonma.value();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
