/*
 * Callback that delivers a single result of type T.
 */
package app.result2

interface ResultCallback<T> {
    fun onResult(result: T)
}
