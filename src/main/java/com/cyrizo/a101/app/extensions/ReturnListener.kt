/*
 * Declares a callback with two parameterless methods, onTrue and onFalse, for implementers.
 */
package com.cyrizo.a101.app.extensions

interface ReturnListener{
    fun onTrue()
    fun onFalse()
}
