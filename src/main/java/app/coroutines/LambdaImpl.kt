/*
 * Base for suspend lambdas that act as both a continuation and a function object with a fixed
 * arity.
 */
package app.coroutines

import kotlin.jvm.internal.FunctionBase
import com.cyrizo.a101.app.render.LambdaRenderer
import kotlin.coroutines.Continuation

public abstract class LambdaImpl(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContextualContinuation(completion), FunctionBase<Any?> {
    /**
     * Without a completion, the lambda renderer builds the text.
     */
    override fun toString(): String =
        if (completion == null) LambdaRenderer.factory.renderLambdaToString(this) else super.toString()
}
