/*
 * Builds, once at class initialization, a static table pairing each constraint annotation with a
 * TypeValidatorResolver over the validator classes that can serve it. findValidatorClass looks up
 * the resolver for an annotation and asks it for the validator matching a target class, turning a
 * null answer into a ValidationException. The table is shared by all callers, and each resolver's
 * cache fills as targets are resolved.
 */
package validation2;

import annotation.constraints.ArraySize;
import annotation.constraints.Digits;
import annotation.constraints.IntRange;
import annotation.constraints.Length;
import annotation.constraints.LongRange;
import annotation.constraints.Max;
import annotation.constraints.Min;
import annotation.constraints.NotBlank;
import annotation.constraints.NotEmpty;
import annotation.constraints.NotNull;
import annotation.constraints.Size;

import app.exception.ValidationException;
import app.validation.NotEmptyValidator;
import app.validation.NotNullValidator;
import app.validation.LengthValidator;
import app.validation.IntRangeValidator;
import app.validation.LongRangeValidator;
import app.validation.NotBlankValidator;
import app.validation.Validator;
import app.validation3.CollectionValidator;
import app.validation3.MapValidator;
import app.validation3.StringValidator;
import app.validation2.BooleanArraySizeValidator;
import app.validation2.ByteArraySizeValidator;
import app.validation2.CharArraySizeValidator;
import app.validation2.DoubleArraySizeValidator;
import app.validation2.FloatArraySizeValidator;
import app.validation2.IntArraySizeValidator;
import app.validation2.LongArraySizeValidator;
import app.validation2.ObjectArraySizeValidator;
import app.validation2.ShortArraySizeValidator;
import app.validation4.DigitsBigDecimalValidator;
import app.validation4.DigitsBigIntegerValidator;
import app.validation4.DigitsCharSequenceValidator;
import app.validation4.DigitsNumberValidator;
import app.validation5.CollectionArraySizeValidator;
import app.validation5.MapArraySizeValidator;
import app.validation5.StringArraySizeValidator;
import app.validation6.BooleanSizeValidator;
import app.validation6.ByteSizeValidator;
import app.validation6.CharSizeValidator;
import app.validation6.DoubleSizeValidator;
import app.validation6.FloatSizeValidator;
import app.validation6.IntSizeValidator;
import app.validation6.LongSizeValidator;
import app.validation6.ObjectSizeValidator;
import app.validation6.ShortSizeValidator;
import annotation.validation.IntMaxValidator;
import annotation.validation.LongMaxValidator;
import validation.MinIntValidator;
import validation.MinLongValidator;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ValidatorRegistry {

    /**
     * Values are wildcard-typed because each resolver is parameterized by a different annotation;
     * findValidatorClass casts back to the requested one.
     */
    public static final Map<Class<? extends Annotation>, ValidatorResolver<?>> validators = new ConcurrentHashMap<>();

    static {
        validators.put(NotNull.class, new TypeValidatorResolver<>(NotNullValidator.class));

        // Which of these twelve applies depends only on the target type each declares in its
        // Validator interface; if two declare the same type, the later one in this list replaces
        // the earlier in the resolver's map, and if one declares Object it answers for every
        // target without an exact match.
        validators.put(Size.class, new TypeValidatorResolver<>(
            StringValidator.class,
            CollectionValidator.class,
            MapValidator.class,
            ByteSizeValidator.class,
            ShortSizeValidator.class,
            IntSizeValidator.class,
            LongSizeValidator.class,
            FloatSizeValidator.class,
            DoubleSizeValidator.class,
            CharSizeValidator.class,
            ObjectSizeValidator.class,
            BooleanSizeValidator.class));

        // Resolution follows the class hierarchy, so a target type with no exact entry can still
        // reach one of these four through a supertype it extends or implements.
        validators.put(Digits.class, new TypeValidatorResolver<>(
            DigitsCharSequenceValidator.class,
            DigitsNumberValidator.class,
            DigitsBigDecimalValidator.class,
            DigitsBigIntegerValidator.class));

        // Array validators are indexed both by array type and by component type, so an array
        // target matches either exactly or through its component's hierarchy.
        validators.put(ArraySize.class, new TypeValidatorResolver<>(
            StringArraySizeValidator.class,
            CollectionArraySizeValidator.class,
            MapArraySizeValidator.class,
            BooleanArraySizeValidator.class,
            ByteArraySizeValidator.class,
            CharArraySizeValidator.class,
            DoubleArraySizeValidator.class,
            FloatArraySizeValidator.class,
            IntArraySizeValidator.class,
            LongArraySizeValidator.class,
            ShortArraySizeValidator.class,
            ObjectArraySizeValidator.class));

        validators.put(NotBlank.class, new TypeValidatorResolver<>(NotBlankValidator.class));

        // Min and Max each choose between two candidates purely by the target class's declared
        // type.
        validators.put(Min.class, new TypeValidatorResolver<>(MinIntValidator.class, MinLongValidator.class));
        validators.put(Max.class, new TypeValidatorResolver<>(IntMaxValidator.class, LongMaxValidator.class));

        validators.put(IntRange.class, new TypeValidatorResolver<>(IntRangeValidator.class));
        validators.put(LongRange.class, new TypeValidatorResolver<>(LongRangeValidator.class));

        validators.put(Length.class, new TypeValidatorResolver<>(LengthValidator.class));

        validators.put(NotEmpty.class, new TypeValidatorResolver<>(NotEmptyValidator.class));
    }

    /**
     * The constraint must be one of the keys registered above: an unregistered annotation makes
     * validators.get return null and the resolve call throw NullPointerException.
     */
    public static <A extends Annotation> Class<? extends Validator<A, ?>> findValidatorClass(Class<A> constraint, Class<?> targetClass) throws ValidationException {
        // The unchecked cast relies on each entry above pairing an annotation with a resolver
        // built over validators for that same annotation.
        @SuppressWarnings("unchecked")
        ValidatorResolver<A> resolver = (ValidatorResolver<A>) validators.get(constraint);
        Class<? extends Validator<A, ?>> validatorClass = resolver.resolve(targetClass);
        // A target with no match, e.g. Foo under Size, yields "unsupported target class:Foo for
        // constraint:Size".
        if (validatorClass == null) {
            throw new ValidationException("unsupported target class:" + targetClass.getSimpleName() + " for constraint:" + constraint.getSimpleName());
        }
        return validatorClass;
    }
}
