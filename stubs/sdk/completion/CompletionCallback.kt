// Stand-in for the SDK-internal completion callback (not served): told once a task has finished.
package completion

interface CompletionCallback {
    fun onComplete()
}
