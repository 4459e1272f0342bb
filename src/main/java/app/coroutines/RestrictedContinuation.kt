/*
 * Continuation for restricted suspension that accepts only a completion whose context is
 * EmptyCoroutineContext and always reports that context.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Continuation that may only be used with an [EmptyCoroutineContext].
 */
public abstract class RestrictedContinuation(completion: Continuation<Any?>) : BaseContinuation(completion) {
    init {
        // Throws IllegalArgumentException at construction, so no instance exists with another
        // context.
        require(completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext
}
