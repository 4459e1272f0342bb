package core

/**
 * Throws an exception when a type cast cannot be performed successfully
 * because the expected type does not match the actual type of the object being cast.
 *
 * @param message the detail message for this exception.
 */
internal open class TypeCastException(message: String) : ClassCastException(message)
