/*
 * Non-empty check for collections: null counts as valid, an empty collection fails, and initialize
 * resolves the failure message from the rule annotation and key.
 */
package app.validation3;

import validation.ValidationException;

import java.lang.annotation.Annotation;
import java.util.Collection;

import rules.ValidationRule;

import messages.AnnotationMessages;

import app.validation.Validator;

public class CollectionValidator implements Validator {

    public String value;

    @Override
    public boolean validate(Object input) {

        // Input that is not a Collection throws ClassCastException rather than returning false.
        final Collection<?> collection = (Collection<?>) input;

        if (collection == null) return true;

        return collection.size() > 0;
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
