/*
 * Non-empty check for maps: null passes, a map with no entries fails, and initialize resolves the
 * failure message from the rule annotation and key.
 */
package app.validation3;

import validation.ValidationException;

import java.lang.annotation.Annotation;
import java.util.Map;

import rules.ValidationRule;

import messages.AnnotationMessages;

import app.validation.Validator;

public class MapValidator implements Validator {

    public String value;

    @Override
    public boolean validate(Object input) {

        // Input that is not a Map throws ClassCastException instead of returning false.
        final Map<?,?> map = (Map<?, ?>) input;

        if (map == null) return true;

        return map.size() > 0;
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
