package yn

import kotlin.jvm.internal.Lambda

/**
 * Ignores its argument and returns [Unit].
 */
object VoidToUnitLambda : Lambda<Unit>(1), Function1<Void?, Unit>
{
    /**
     * The argument is never read, so null is accepted and ignored.
     */
    override fun invoke(p1: Void?) = Unit
}
