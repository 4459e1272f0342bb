/*
 * Contract mapping a target class to a validator class for one annotation.
 */
package validation2;

import app.validation.Validator;

import java.lang.annotation.Annotation;

public interface ValidatorResolver<A extends Annotation> {
    Class<? extends Validator<A, ?>> resolve(Class<?> targetClass);
}
