/*
 * Contract for a validator: initialize with a field name and its annotation, then validate values
 * and read getMessage.
 */
package app.validation;

import validation.ValidationException;

import java.lang.annotation.Annotation;

public interface Validator<A extends Annotation, T> {

    void initialize(String name, A annotation) throws ValidationException;

    boolean validate(T t);

    String getMessage();
}
