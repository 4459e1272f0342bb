/*
 * Builds validation messages from constraint annotations. Each resolver passes the annotation's
 * message and a generated fallback to orDefault.
 */
package messages;

import android.text.TextUtils;

import constraints.ArraySize;
import constraints.Max;
import constraints.MinConstraint;
import rules.ValidationRule;

/** The message a validator reports: the annotation's own text, else one built from the field name. */
public final class AnnotationMessages {
    public static String orDefault(String message, String fallback) {
        // TextUtils.isEmpty treats null and "" alike, so an annotation left at an empty default
        // gets the generated text.
        return TextUtils.isEmpty(message) ? fallback : message;
    }

    public static String buildMessage(ArraySize a, String name) {
        return orDefault(a.message(), name + " size must be between " + a.min() + " and " + a.max());
    }

    public static String resolveMessage(Max a, String name) {
        // Example: Max with value 10 on a field named age, with no message, gives "age must be at
        // most 10".
        return orDefault(a.message(), name + " must be at most " + a.value());
    }

    public static String resolveMessage(MinConstraint a, String name) {
        return orDefault(a.message(), name + " must be at least " + a.value());
    }

    public static String resolveMessage(ValidationRule a, String name) {
        return orDefault(a.message(), name + " can't be empty");
    }
}
