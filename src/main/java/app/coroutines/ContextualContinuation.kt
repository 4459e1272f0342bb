package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Transient

/**
 * Base continuation that carries its own coroutine context, given either explicitly
 * or taken from the completion continuation.
 */
public abstract class ContextualContinuation : BaseContinuation {
    /**
     * Creates an instance with an explicitly provided context.
     */
    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    /**
     * Creates an instance that uses the context of [completion], if there is one.
     */
    constructor(completion: Continuation<Any?>?) : super(completion) {
        this._context = completion?.context
    }

    /**
     * Null when no context is given and completion is null; reading context then throws.
     */
    private val _context: CoroutineContext?

    public override val context: CoroutineContext get() = _context!!

    @Transient
    @JvmField
    var intercepted: Continuation<Any?>? = null

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing goes to the interceptor if nothing was intercepted, or if the continuation
        // intercepted to itself.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // The marker is stored even when nothing was released.
        this.intercepted = CoroutineSingletons
    }
}
