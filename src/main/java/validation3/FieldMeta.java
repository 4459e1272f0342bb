/*
 * Describes one reflected field for BeanValidator. It makes the field accessible and reads its
 * annotations whose own type carries @Constraint. NestedValidation becomes a nested validator, and
 * every other such annotation becomes a ConstraintMeta.
 */
package validation3;

import constraint.Constraint;
import constraint.NestedValidation;

import validation.ValidationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldMeta {

    public final Field field;
    public final List<ConstraintMeta> constraints;
    public BeanValidator nestedValidator;
    public final String ownerName;

    public FieldMeta(String ownerName, Field field) throws ValidationException {
        this.constraints = new ArrayList<>();
        this.ownerName = ownerName;
        this.field = field;
        this.field.setAccessible(true);

        Annotation[] annotations = field.getDeclaredAnnotations();
        for (Annotation a : annotations) {
            if (a.annotationType().getAnnotation(Constraint.class) != null) {
                // NestedValidation must itself carry @Constraint to reach this point. Instead of a
                // ConstraintMeta it builds a BeanValidator for the field's declared type, named
                // with ownerName.
                if (a.annotationType() == NestedValidation.class) {
                    nestedValidator = new BeanValidator(ownerName, field.getType());
                } else {
                    // The constraint path is the owner name plus the field name, for example
                    // "order.Item.total".
                    this.constraints.add(new ConstraintMeta(ownerName + "." + this.field.getName(), a, field.getType()));
                }
            }
        }
    }

    public boolean hasConstraints() {
        // BeanValidator keeps only fields for which this returns true.
        return this.constraints.size() > 0 || nestedValidator != null;
    }
}
