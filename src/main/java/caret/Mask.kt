/*
 * Abstract node with a nullable parent; subclasses map each input character to a token or to null,
 * and require() throws when there is no parent.
 */
package caret

abstract class Mask(val parent : Mask?) {

    fun require(): Mask = parent!!

    abstract fun transition(character: Char): MaskToken?
    open fun defaultToken(): MaskToken? = null
    abstract override fun toString(): String
}
