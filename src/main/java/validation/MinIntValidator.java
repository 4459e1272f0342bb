/*
 * Checks that an Integer is at least the minimum read from a constraint annotation; initialize
 * must run first to set the bound and message, and null values pass.
 */
package validation;

import app.validation.Validator;

import validation.ValidationException;

import java.lang.annotation.Annotation;

import constraints.MinConstraint;

import messages.AnnotationMessages;

public class MinIntValidator implements Validator {
    public long minValue;
    public String message;

    @Override
    public boolean validate(Object value) {
        Integer intValue = (Integer) value;
        if (intValue == null) {
            return true;
        }

        // A bound at or above Integer.MAX_VALUE rejects every non-null value; otherwise the bound
        // is turned into an int through its string, so minValue 5 accepts 5 and rejects 4.
        return minValue < Integer.MAX_VALUE &&
                intValue.compareTo(Integer.parseInt(minValue + "")) >= 0;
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
