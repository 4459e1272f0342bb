/*
 * Accepts any non-null value of any type; the failure message is set once in initialize from the
 * annotation or a fallback built from the field name.
 */
package app.validation;

import validation.ValidationException;

import constraints.NotNull;

import messages.AnnotationMessages;

public class NotNullValidator implements Validator<NotNull, Object> {

    public String message;

    @Override
    public void initialize(String name, NotNull annotation) throws ValidationException {
        this.message = AnnotationMessages.orDefault(annotation.message(), name + " can't be null");
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean validate(Object o) {
        return o != null;
    }
}
