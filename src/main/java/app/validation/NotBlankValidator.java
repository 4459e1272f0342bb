package app.validation;

import validation.ValidationException;

import constraints.NotBlank;

import messages.AnnotationMessages;

/**
 * Rejects text that is empty or only whitespace, using a message fixed once in initialize from the
 * annotation and the field name.
 */
public class NotBlankValidator implements Validator<NotBlank, CharSequence> {

    public String message;

    @Override
    public boolean validate(CharSequence o) {
        // Null passes here; trim drops chars up to a space, so "   " trims to length 0 and fails
        // while " a " passes.
        if (o == null || o.toString().trim().length() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void initialize(String name, NotBlank annotation) throws ValidationException {
        // The fallback text passed to AnnotationMessages.orDefault is built from the field name.
        this.message = AnnotationMessages.orDefault(annotation.message(), name + " can't be blank");
    }

    @Override
    public String getMessage() {
        return message;
    }
}
