/*
 * Non-empty check for any CharSequence: null passes, length zero fails, and initialize resolves
 * the message from the rule annotation and key.
 */
package app.validation3;

import validation.ValidationException;

import java.lang.annotation.Annotation;

import rules.ValidationRule;

import messages.AnnotationMessages;

import app.validation.Validator;

public class StringValidator implements Validator  {
    public String value;

    @Override
    public boolean validate(Object input) {

        // Input of any other type throws ClassCastException before the null check is reached.
        final CharSequence string = (CharSequence)input;
        if(string == null) return true;
        return (string.length() > 0);
    }

    @Override
    public void initialize(String key, Annotation annotation) throws ValidationException {

        value = AnnotationMessages.resolveMessage((ValidationRule) annotation, key);
    }

    @Override
    public String getMessage() {
        return value;
    }
}
