/*
 * Declares a single apply operation that takes a nullable ErrorCallback.
 */
package app.mode

import app.result2.ErrorCallback

interface ModeCallback {

    fun apply(callback: ErrorCallback?)
}
