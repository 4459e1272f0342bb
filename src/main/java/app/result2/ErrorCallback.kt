/*
 * Callback that receives the Throwable when an operation fails.
 */
package app.result2

interface ErrorCallback {
    fun onError(throwable: Throwable)
}
