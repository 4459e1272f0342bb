/*
 * Creates a main-thread coroutine dispatcher over an asynchronous Handler for the main looper,
 * built once when the object initializes. The Handler is obtained through reflection, and falls
 * back to a plain synchronous Handler if the flagged constructor is absent.
 */
package app.concurrent

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Suppress("unused", "LocalVariableName")
internal object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any throwable during construction is swallowed, so Main is null and callers must check it.
     */
    @JvmStatic
    val Main: CoroutineContextBase? = runCatching {
        HandlerContext(
            createHandler(Looper.getMainLooper(), true),
            null,
            false
        )
    }.getOrElse { null }

    // An async handler comes from Handler.createAsync on API 28+, otherwise from the constructor taking an async flag
    private fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                    .invoke(null, looper) as Handler
            }
            return try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Only a missing constructor is caught here; other reflection errors propagate up
                // to runCatching.
                Handler(looper)
            }
        }
        return Handler(looper)
    }
}
