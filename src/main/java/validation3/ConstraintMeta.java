/*
 * Pairs one constraint annotation on a field with a validator instance. The instance is created
 * from the class that ValidatorRegistry finds for the annotation type and the field type.
 * Reflection failures during creation are rethrown as ValidationException naming the field path.
 */
package validation3;

import androidx.activity.j_2;

import app.validation.Validator;

import validation.ValidationException;

import java.lang.annotation.Annotation;

import validation2.ValidatorRegistry;

public class ConstraintMeta {

    public final Validator constraint;
    public final Annotation annotation;
    public final String fieldName;

    public ConstraintMeta(String path, Annotation annotation, Class<?> fieldType) throws ValidationException {
        try {
            this.fieldName = path;
            this.annotation = annotation;
            Class<?> cls = ValidatorRegistry.findValidatorClass(annotation.annotationType(), fieldType);

            // newInstance needs an accessible no-argument constructor. One instance is made per
            // annotated field and reused by every validate call.
            this.constraint = (Validator) cls.newInstance();
        } catch (IllegalAccessException | InstantiationException ex) {
            throw new ValidationException(j_2.a("create constraint meta data for field:", path, " failed, ").append(ex.getMessage()).toString());
        }
    }
}
