/*
 * Kept at runtime so the bounds can be read from the field by reflection; the defaults span every
 * possible array length.
 */
package constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Bounds, inclusive, for the length of an array field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ArraySize {
    int min() default 0;

    int max() default Integer.MAX_VALUE;

    String message() default "";
}
