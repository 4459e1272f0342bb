/*
 * Maps a target class to the validator class that handles it for one constraint annotation. The
 * constructor reads the target type each validator declares and indexes it by exact type, and
 * array types also by component type. resolve boxes primitives, tries an exact match, then an
 * Object-typed validator, then walks superclasses and interfaces through the mutually recursive
 * findInHierarchy and findInHierarchyForType, caching each hit back into validatorsByType.
 */
package validation2;


import app.validation.Validator;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TypeValidatorResolver<A extends Annotation> implements ValidatorResolver<A> {

    /**
     * Keyed by the declared target type; resolve also adds cached results here, so the map grows
     * with each newly resolved target class.
     */
    public final Map<Type, Class<? extends Validator<A, ?>>> validatorsByType = new ConcurrentHashMap<>();
    /**
     * Keyed by array component type, so a validator declared for String[] is stored under String;
     * consulted only for array targets.
     */
    public final Map<Type, Class<? extends Validator<A, ?>>> validatorsByComponent = new ConcurrentHashMap<>();

    @SafeVarargs
    public TypeValidatorResolver(Class<? extends Validator<A, ?>>... validatorClasses) {
        for (Class validatorClass : validatorClasses) {
            // the supported target type is the second type argument of the validator's first interface
            Type supportedType = ((ParameterizedType) validatorClass.getGenericInterfaces()[0]).getActualTypeArguments()[1];
            // Declared types that are not plain classes, such as a parameterized List<String>, are
            // skipped and never registered.
            if (supportedType instanceof Class<?>) {
                Class<?> supportedClass = (Class<?>) supportedType;
                if (supportedClass.isArray()) {
                    validatorsByComponent.put(supportedClass.getComponentType(), validatorClass);
                }
                validatorsByType.put(supportedType, validatorClass);
            }
        }
    }

    @Override
    public Class<? extends Validator<A, ?>> resolve(Class<?> targetClass) {
        if (targetClass == null) {
            return null;
        }
        // Boxing makes an int.class target match a validator declared for Integer, since generic
        // type arguments cannot be primitive.
        if (primitiveToWrapper.containsKey(targetClass)) {
            targetClass = primitiveToWrapper.get(targetClass);
        }
        // An exact match wins; otherwise a validator registered for Object wins for every target.
        if (validatorsByType.containsKey(targetClass)) {
            return validatorsByType.get(targetClass);
        } else if (validatorsByType.containsKey(Object.class)) {
            return validatorsByType.get(Object.class);
        }
        Class<? extends Validator<A, ?>> validator;
        if (targetClass.isArray()) {
            validator = findInHierarchyForType(validatorsByComponent, targetClass.getComponentType());
        } else {
            validator = findInHierarchyForType(validatorsByType, targetClass);
        }
        // cache the resolved validator for the next lookup of this target class
        if (validator != null) {
            // For arrays the cache key is the array class itself, so the next lookup of the same
            // array type hits the exact-match branch.
            validatorsByType.put(targetClass, validator);
        }
        return validator;
    }

    /**
     * Depth first: exact key, then the whole superclass chain, then directly declared interfaces
     * in order; the first hit wins. For ArrayList with only Collection registered, the search goes
     * ArrayList, AbstractList, AbstractCollection and finds Collection among its interfaces.
     */
    public final Class<? extends Validator<A, ?>> findInHierarchy(Map<Type, Class<? extends Validator<A, ?>>> validators, Class<?> targetClass) {
        if (validators.containsKey(targetClass)) {
            return validators.get(targetClass);
        }
        // getGenericSuperclass returns null for Object, interfaces and primitives, which ends this
        // branch through the null check below.
        Class<? extends Validator<A, ?>> validator = findInHierarchyForType(validators, targetClass.getGenericSuperclass());
        if (validator != null) {
            return validator;
        }
        for (Type type : targetClass.getGenericInterfaces()) {
            validator = findInHierarchyForType(validators, type);
            if (validator != null) {
                return validator;
            }
        }
        return null;
    }

    /**
     * A parameterized type is reduced to its raw class; type variables, wildcards and generic
     * array types yield null.
     */
    public final Class<? extends Validator<A, ?>> findInHierarchyForType(Map<Type, Class<? extends Validator<A, ?>>> validators, Type type) {
        if (type == null) {
            return null;
        }
        Class<? extends Validator<A, ?>> validator;
        if (type instanceof Class<?>) {
            validator = findInHierarchy(validators, (Class<?>) type);
            if (validator != null) {
                return validator;
            }
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parametrizedType = (ParameterizedType) type;
            Type rawType = parametrizedType.getRawType();
            if (!(rawType instanceof Class<?>)) {
                return null;
            }
            return findInHierarchy(validators, (Class<?>) rawType);
        }
        return null;
    }

    /**
     * The anonymous subclass fills the eight primitive-to-wrapper pairs in its instance
     * initializer; field initializers run before the constructor body.
     */
    public final Map<Class<?>, Class<?>> primitiveToWrapper = new ConcurrentHashMap<Class<?>, Class<?>>() {{
        put(byte.class, Byte.class);
        put(short.class, Short.class);
        put(int.class, Integer.class);
        put(long.class, Long.class);
        put(float.class, Float.class);
        put(double.class, Double.class);
        put(char.class, Character.class);
        put(boolean.class, Boolean.class);
    }};
}
