/*
 * Kept at runtime for reflection; the defaults span every int, so an unset bound never narrows the
 * range.
 */
package constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Inclusive bounds for an Integer field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntRange {
    int min() default Integer.MIN_VALUE;

    int max() default Integer.MAX_VALUE;
}
