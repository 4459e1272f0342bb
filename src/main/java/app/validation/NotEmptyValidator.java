/*
 * Rejects a String that is null or has length zero, with a message fixed in initialize from the
 * annotation and field name.
 */
package app.validation;

import android.text.TextUtils;

import validation.ValidationException;

import constraints.NotEmpty;

import messages.AnnotationMessages;

public class NotEmptyValidator implements Validator<NotEmpty, String> {

    public String message;

    @Override
    public boolean validate(String o) {
        // TextUtils.isEmpty is true for null and "", so both fail, while " " passes.
        return !TextUtils.isEmpty(o);
    }

    @Override
    public void initialize(String name, NotEmpty annotation) throws ValidationException {
        this.message = AnnotationMessages.orDefault(annotation.message(), name + " can't be empty");
    }

    @Override
    public String getMessage() {
        return message;
    }
}
