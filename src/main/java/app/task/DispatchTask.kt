/*
 * Bundles three unrelated jobs into one Runnable. The constructor used sets taskIdentifier, and
 * the five fields act as untyped slots whose meaning depends on that choice. Job 0 posts a
 * CampaignEvent, built from the handler and this task, onto the holder's handler. Job 1 fills a
 * shared AtomicReference under its monitor and then notifies it, so a thread waiting for the
 * result must wait inside synchronized(reference). Job 2 builds a result list and always hands it
 * on in the finally block, empty on failure.
 */
package app.task

import android.content.Context
import android.os.RemoteException
import android.text.TextUtils
import com.google.android.gms.measurement.internal.o_2
import com.google.android.gms.measurement.internal.r_2
import com.google.android.gms.measurement.internal.zzq
import dispatch.CampaignEvent
import handlers.CacheableEventHandler
import org.json.JSONObject
import concurrency.ConcurrentHandlerHolder
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

internal class DispatchTask : Runnable {
    /**
     * Each constructor fills these slots differently, so the casts in run must match the layout of
     * the constructor with the same taskIdentifier.
     */
    val origin: Any?
    val arg1: Any?
    val arg2: Any?
    val originName: String?
    val arg3: Any?
    private var taskIdentifier: Int

    constructor(context: Context, cacheableEventHandler: CacheableEventHandler, concurrentHandlerHolder: ConcurrentHandlerHolder, name: String, payload: JSONObject?) {
        taskIdentifier = 0
        origin = context
        arg1 = cacheableEventHandler
        arg2 = concurrentHandlerHolder
        originName = name
        arg3 = payload
    }

    /**
     * Here arg3 holds the service, origin the reference to fill, arg1 the wrapper string and arg2
     * the zzq value.
     */
    constructor(service: o_2, reference: AtomicReference<*>, packageName: String?, wrapper: String?, mutationList: zzq?) {
        taskIdentifier = 1
        arg3 = service
        origin = reference
        originName = packageName
        arg1 = wrapper
        arg2 = mutationList
    }

    /**
     * Here origin holds the wrapper string, arg1 the zzq value and arg2 the receiver passed to E
     * with the results.
     */
    constructor(service: o_2, packageName: String?, wrapper: String?, mutationList: zzq?, receiver: com.google.android.gms.internal.measurement.o_2?) {
        taskIdentifier = 2
        arg3 = service
        originName = packageName
        origin = wrapper
        arg1 = mutationList
        arg2 = receiver
    }

    override fun run() {
        when (taskIdentifier) {
            0 -> {
                val feedback = arg1 as CacheableEventHandler
                val task = arg2 as ConcurrentHandlerHolder
                val logEvent = CampaignEvent(feedback, this)
                task.handler.post(logEvent)
            }

            1 -> {
                val reference = origin as AtomicReference<Any?>
                synchronized(reference) {
                    try {
                        val service = arg3 as o_2
                        val storage = service.d
                        if (storage != null) {
                            if (TextUtils.isEmpty(null)) {
                                // requireNonNull throws NullPointerException with this message
                                // when no zzq was given; the catch below does not take it, but the
                                // finally block still notifies.
                                Objects.requireNonNull(arg2 as zzq?, "null reference")
                                reference.set(
                                    storage.M(originName, arg1 as String?, arg2 as zzq)
                                )
                            } else {
                                reference.set(
                                    storage.zzg(null, originName, arg1 as String?))
                            }
                            service.t()
                        } else {
                            service.a.b().f.d("(legacy) Failed to get conditional properties; not connected to service", null, originName, arg1 as String?)
                            // An empty list is stored on both failure paths, so the thread woken
                            // by the finally notify reads a list, not a leftover value.
                            reference.set(emptyList<Any>())
                        }
                    } catch (e: RemoteException) {
                        (arg3 as o_2).a.b().f.d("(legacy) Failed to get conditional properties; remote exception", null, originName, e)
                        reference.set(emptyList<Any>())
                    } finally {
                        (reference as java.lang.Object).notify()
                    }
                }
            }

            else -> {
                // Starts empty and is replaced only after a successful call, so the finally block
                // delivers an empty list when storage is missing or a RemoteException occurs.
                var results: ArrayList<*> = ArrayList<Any?>()
                val service = arg3 as o_2
                try {
                    val storage = service.d
                    if (storage != null) {
                        // A null zzq throws here; the finally block still passes the empty results
                        // to E before the exception propagates.
                        Objects.requireNonNull(arg1 as zzq?, "null reference")
                        results =
                            r_2.v(
                                storage.M(
                                    originName,
                                    origin as String?, arg1 as zzq
                                )
                            )
                        service.t()
                    } else {
                        service.a.b().f.c("Failed to get conditional properties; not connected to service", originName, origin as String?)
                    }
                } catch (e: RemoteException) {
                    service.a.b().f.d("Failed to get conditional properties; remote exception", originName, origin as String?, e)
                } finally {
                    service.a.A().E(arg2 as com.google.android.gms.internal.measurement.o_2?, results)
                }
            }
        }
    }
}
