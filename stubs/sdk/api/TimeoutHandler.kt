// Stand-ins for the marketing SDK's API proxies (not a public package): one logs failures, one runs calls on the SDK thread with a time limit.
package api

import android.os.Looper
import android.util.Log
import concurrency.ConcurrentHandlerHolder
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Hands each call to [target]; a failure is logged and the call answers null. */
class DelegatingHandler(private val target: Any) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = try {
        method.invoke(target, *(args ?: emptyArray()))
    } catch (e: InvocationTargetException) {
        Log.e("DelegatingHandler", "${method.name} failed", e.cause)
        null
    }
}

/** Runs each call on the SDK thread and waits for it at most [timeoutSeconds]; a late call goes on alone. */
class TimeoutHandler(
    private val target: Any,
    private val handlerHolder: ConcurrentHandlerHolder,
    private val timeoutSeconds: Long
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val call = FutureTask { method.invoke(target, *(args ?: emptyArray())) }
        if (Looper.myLooper() == handlerHolder.handler.looper) call.run() else handlerHolder.handler.post(call)
        return try {
            call.get(timeoutSeconds, TimeUnit.SECONDS)
        } catch (e: TimeoutException) {
            Log.w("TimeoutHandler", "${method.name} still running after $timeoutSeconds s")
            null
        }
    }
}
