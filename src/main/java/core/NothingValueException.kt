/*
 * Unchecked exception that carries only a detail message.
 */
package core

internal class NothingValueException(message: String) : RuntimeException(message)
