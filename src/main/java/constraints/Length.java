/*
 * Kept at runtime for reflection; by default, min 0 and max Integer.MAX_VALUE span every possible
 * string length.
 */
package constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Inclusive bounds for the length of a String field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Length {
    int min() default 0;

    int max() default Integer.MAX_VALUE;
}
