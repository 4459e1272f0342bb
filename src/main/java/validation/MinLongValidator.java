/*
 * Checks that a Long is at least the minimum read from a constraint annotation; initialize must be
 * called first to set the bound and message, and null values pass.
 */
package validation;

import app.validation.Validator;

import validation.ValidationException;

import java.lang.annotation.Annotation;

import constraints.MinConstraint;

import messages.AnnotationMessages;

public class MinLongValidator implements Validator {
    public long minValue;
    public String message;

    @Override
    public boolean validate(Object value) {
        Long longValue = (Long) value;
        if (longValue == null) {
            return true;
        }

        // Inclusive comparison with autoboxing of the bound: with minValue 10, a value of 10
        // passes and 9 fails.
        return longValue.compareTo(minValue) >= 0;
    }

    @Override
    public void initialize(String fieldName, Annotation annotation) throws ValidationException {
        MinConstraint minAnnotation = (MinConstraint) annotation;
        message = AnnotationMessages.resolveMessage(minAnnotation, fieldName);
        minValue = minAnnotation.value();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
