/*
 * Kept at runtime for reflection; value is a long so one annotation fits both field types, and it
 * has no default.
 */
package constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Upper bound, inclusive, for an Integer or Long field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Max {
    long value();

    String message() default "";
}
