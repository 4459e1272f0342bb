/*
 * Value holder whose character defaults to NUL, with no character set and not optional.
 */
package caret

internal data class Notation(
    val character: Char = '\u0000',
    val characterSet: Char? = null,
    val isOptional: Boolean = false
)
