/*
 * Validates an object against constraint annotations on its fields, read by reflection. The
 * constructor walks the class and each superclass and keeps a FieldMeta for each field that has
 * constraints or a nested validator. validate checks the kept fields in order and throws
 * ValidationException at the first constraint that fails.
 */
package validation3;

import android.support.v4.media.c_2;

import app.solver.StringBuilders;

import validation.ValidationException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BeanValidator<T> {
    public final List<FieldMeta> fieldMetas;
    public final String beanName;

    public BeanValidator(String beanName, Class<?> beanClass) throws ValidationException {
        this.fieldMetas = new ArrayList<>();
        // With beanName "order" and class Item the name becomes "order.Item"; with a null beanName
        // it is just "Item".
        this.beanName = beanName != null ? StringBuilders.concat(beanName, ".").append(beanClass.getSimpleName()).toString() : beanClass.getSimpleName();
        this.collectFields(beanClass);
    }

    public final void collectFields(Class<?> cls) throws ValidationException {
        if (cls == null) {
            return;
        }

        // Recursing before reading this class's fields puts superclass fields first, so they are
        // validated first.
        this.collectFields(cls.getSuperclass());

        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            FieldMeta fieldMeta = new FieldMeta(this.beanName, field);
            if (fieldMeta.hasConstraints()) {
                fieldMetas.add(fieldMeta);
            }
        }
    }

    public void validate(T bean) throws ValidationException {
        // A null bean passes, which also lets a null nested field pass.
        if (bean == null) {
            return;
        }

        for (FieldMeta fm : fieldMetas) {
            if (fm.hasConstraints()) {
                try {
                    Object fieldValue = fm.field.get(bean);
                    for (ConstraintMeta cm : fm.constraints) {
                        if (cm.constraint != null) {
                            // The validator instance is reinitialized with its field name and
                            // annotation before each check.
                            cm.constraint.initialize(cm.fieldName, cm.annotation);
                            if (!cm.constraint.validate(fieldValue)) {
                                throw new ValidationException(cm.constraint.getMessage());
                            }
                        }
                    }

                    if (fm.nestedValidator != null) {
                        // Recurses into the field's value with a validator built for the field's
                        // declared type.
                        fm.nestedValidator.validate(fieldValue);
                    }
                } catch (IllegalAccessException ex) {
                    throw new ValidationException(c_2.a("field validate failed:").append(ex.getMessage()).toString());
                }
            }
        }
    }
}
