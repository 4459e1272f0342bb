/*
 * Holds one process-wide slot for three optional reflected methods, with EMPTY as a shared
 * all-null value.
 */
package app.coroutines

import java.lang.reflect.Method

object ReflectionCache {
    class MethodRefs(
        @JvmField
        val createMethod: Method?,
        @JvmField
        val invokeSuspendMethod: Method?,
        @JvmField
        val invokeMethod: Method?
    )

    @JvmField
    val EMPTY = MethodRefs(null, null, null)

    /**
     * Starts null; a plain mutable field with no locking.
     */
    @JvmField
    var cache: MethodRefs? = null
}
