/*
 * Kept at runtime for reflection; the defaults span every long, so an unset bound never narrows
 * the range.
 */
package constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Inclusive bounds for a Long field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LongRange {
    long min() default Long.MIN_VALUE;

    long max() default Long.MAX_VALUE;
}
