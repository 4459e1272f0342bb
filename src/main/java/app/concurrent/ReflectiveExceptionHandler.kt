/*
 * Coroutine exception handler that, only on API 26 and 27, forwards the throwable to the handler
 * returned by Thread's static getUncaughtExceptionPreHandler. The reflected Method is resolved on
 * first use and cached in a volatile field. On other API levels, or when no pre-handler is found,
 * nothing happens.
 */
package app.concurrent

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier

@Suppress("unused")
internal class ReflectiveExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Holding this means the lookup has not run yet. After the lookup it holds the Method or null,
     * so a failed lookup is never retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    // On API 26 and 27 the exception is also passed to Thread's uncaught-exception pre-handler, looked up once via reflection
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT !in 26..27) return
        val method = _preHandler.let {
            if (it !== this) {
                it as Method?
            } else {
                try {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        .takeIf { m -> Modifier.isPublic(m.modifiers) && Modifier.isStatic(m.modifiers) }
                } catch (e: Throwable) {
                    // Any failure, including a missing method, is cached as null.
                    null
                }.also { m ->
                    _preHandler = m
                }
            }
        }
        val handler = method
            ?.invoke(null) as? Thread.UncaughtExceptionHandler
        handler?.uncaughtException(Thread.currentThread(), exception)
    }
}
