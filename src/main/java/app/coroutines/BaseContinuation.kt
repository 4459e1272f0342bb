/*
 * Gives continuations a link to the one to resume next, and a sentinel that fails loudly if a
 * finished continuation is touched again.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A continuation that resumes into [completion] once its own step is done. */
abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?> {
    /** Hands an intercepted continuation back to its interceptor; nothing to release here. */
    protected open fun releaseIntercepted() {}
}

/** Marks a continuation whose intercepted copy was released; it can't be resumed. */
internal object CoroutineSingletons : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    /**
     * Both this and context throw IllegalStateException, so any resume after release fails at
     * once.
     */
    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }
}
