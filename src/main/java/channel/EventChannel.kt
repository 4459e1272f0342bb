/*
 * ChannelMode picks the Bus's thread enforcer, and EventChannel overrides post so callers need not
 * be on the main thread.
 */
package channel

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

enum class ChannelMode(val enforcer: ThreadEnforcer) { DEFAULT(ThreadEnforcer.MAIN) }

/**
 * The app's event bus (Otto): subscribers' @Subscribe methods get each posted event of their
 * parameter's type, on the main thread. d/f/send are the names some callers use for
 * register/unregister/post.
 */
open class EventChannel(mode: ChannelMode) : Bus(mode.enforcer) {
    override fun post(event: Any) {
        // The MAIN enforcer throws for posts made off the main thread, so those go through a
        // main-looper Handler and are delivered after post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) super.post(event)
        else Handler(Looper.getMainLooper()).post { super.post(event) }
    }

    fun send(event: Any) = post(event)
    fun d(subscriber: Any) = register(subscriber)
    fun f(subscriber: Any) = unregister(subscriber)
}
