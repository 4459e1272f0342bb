// Stand-in for the marketing SDK's worker-thread holder (not a public package).
package concurrency

import android.os.Handler
import android.os.HandlerThread

class ConcurrentHandlerHolder(name: String) {
    @JvmField
    val handler = Handler(HandlerThread(name).apply { start() }.looper)
}
