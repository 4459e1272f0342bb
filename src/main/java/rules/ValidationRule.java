/*
 * Runtime field annotation. An empty message, which is the default, makes AnnotationMessages
 * report "<name> can't be empty".
 */
package rules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A String, Collection or Map field that must not be empty when present. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ValidationRule {
    String message() default "";
}
