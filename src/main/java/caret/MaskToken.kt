/*
 * Plain holder for one token: its owning mask, character, optional flag and character set.
 */
package caret

class MaskToken(
    val key: Mask,
    val character: Char?,
    val isOptional: Boolean,
    val characterSet: Char?
)
