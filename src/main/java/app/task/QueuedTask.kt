/*
 * Wraps one of several unrelated payloads in a Runnable, and run picks its work from the mode set
 * by the constructor used. Every constructor stores its argument in the single payload field and
 * run casts it back, so each mode value and its payload type must stay paired. No constructor sets
 * mode 3, and mode 9 is reached through the else branch.
 */
package app.task

import android.os.Bundle
import android.os.Process
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.l_2
import connection.ClientConnection
import connection.ConnectionResultListener
import measurement.BackgroundTransition
import measurement.LifecycleMonitor
import rpc.ListenerHolder
import rpc.RpcCompletion
import tilestore.TileStoreWorker
import wakelock.WakeLockWrapper
import java.io.IOException

internal class QueuedTask : Runnable {
    private val payload: Any
    private var mode: Int

    constructor(pendingTasks: List<Runnable?>) {
        payload = pendingTasks
        mode = 0
    }

    constructor(rpc: RpcCompletion) {
        payload = rpc
        mode = 1
    }

    constructor(activityResultRegistry: l_2) {
        payload = activityResultRegistry
        mode = 2
    }

    constructor(task: ClientConnection) {
        payload = task
        mode = 4
    }

    constructor(task: Runnable) {
        payload = task
        mode = 5
    }

    constructor(strings: BackgroundTransition) {
        payload = strings
        mode = 6
    }

    constructor(manager: WakeLockWrapper) {
        payload = manager
        mode = 7
    }

    constructor(task: ListenerHolder) {
        payload = task
        mode = 8
    }

    constructor(task: TileStoreWorker) {
        payload = task
        mode = 9
    }

    override fun run() {
        when (mode) {
            0 -> {
                val pendingTasks = payload as List<Runnable>
                // PendingTask entries run first in list order, then every other entry in its
                // original order; for [a, p, b], where only p is a PendingTask, the order is p, a,
                // b.
                val ran = pendingTasks.filterIsInstance<PendingTask>().toMutableList()
                ran.forEach { it.run() }
                val remaining = if (ran.isEmpty()) {
                    pendingTasks.toList()
                } else {
                    pendingTasks.filterNot { ran.contains(it) }
                }
                remaining.forEach { it.run() }
            }

            1 -> {
                // Fails the RPC with a TIMEOUT IOException; the warning is logged only when
                // tryFail returns true.
                if((payload as RpcCompletion).tryFail(
                        IOException(
                            "TIMEOUT"
                        )
                    )){
                        Log.w("Rpc", "No response")
                    }

            }

            2 -> (payload as l_2).f()
            4 -> ((payload as ClientConnection).listener as ConnectionResultListener).onResult(ConnectionResult(4))
            5 -> {
                // Resets the thread to default priority before running the wrapped task.
                Process.setThreadPriority(0)
                (payload as Runnable).run()
            }

            6 -> {
                val strings = payload as BackgroundTransition
                // The locals do not match what they hold: bundle is the owner, manager the
                // timestamp and provider the elapsed time.
                val app = strings
                val bundle = app.owner
                val manager = app.timestamp
                val provider = app.elapsedTime
                (bundle.c_4 as LifecycleMonitor).checkThread()
                (bundle.c_4 as LifecycleMonitor).host.logs().verbose.log("Application going to the background")
                (bundle.c_4 as LifecycleMonitor).host.preferences().backgroundFlag.set(true)
                val enabled = Bundle()
                // The session timer is cancelled and the tracker updated only when the config flag
                // is not set; the _ab event is logged either way, with the timestamp and an empty
                // bundle.
                if (!(bundle.c_4 as LifecycleMonitor).host.config.isFlagSet()) {
                    (bundle.c_4 as LifecycleMonitor).sessionTracker.timer.cancel()
                    (bundle.c_4 as LifecycleMonitor).sessionTracker.update(false, false, provider)
                }
                (bundle.c_4 as LifecycleMonitor).host.events().logEvent("auto", "_ab", manager, enabled)
            }

            7 -> {
                val wakeLock = payload as WakeLockWrapper
                synchronized(wakeLock.lock) {
                    // clearHolders runs first; only if the lock is still held afterwards is
                    // refCount forced to 1 before release(0).
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.clearHolders()
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1
                            wakeLock.release(0)
                        }
                    }
                }
            }

            8 -> {
                val listenerHolder = payload as ListenerHolder
                synchronized(listenerHolder.lock) {
                    // A null listener is skipped, and the call runs while the holder's lock is
                    // held.
                    listenerHolder.listener?.onComplete()
                }
            }

            else -> {
                // The thread name uses this QueuedTask's hashCode, not the worker's.
                Thread.currentThread().setName("SDM-TileStoreManager-${hashCode()}")
                TileStoreWorker.runWorker(payload as TileStoreWorker)
            }
        }

    }
}
