/*
 * Exercises ServiceHolder's Otto bus. One test checks delivery by event type to @Subscribe
 * methods; the other checks that a post from another thread is delivered on the main looper.
 */
package app.ui

import android.os.Looper
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceHolderTest {
    class SessionEvent
    class OtherEvent

    class Subscriber {
        val received = mutableListOf<Any>()
        var thread: Thread? = null

        @Subscribe
        fun onSession(event: SessionEvent?) {
            thread = Thread.currentThread()
            received += event!!
        }
    }

    @Test
    fun postedEventReachesRegisteredSubscriberOfItsTypeUntilUnregistered() {
        val subscriber = Subscriber()
        ServiceHolder.instance().d(subscriber)
        val event = SessionEvent()
        ServiceHolder.getInstance().send(event)
        // Subscriber has no @Subscribe method for OtherEvent, so it must not reach received.
        ServiceHolder.bus.post(OtherEvent())
        assertEquals(listOf<Any>(event), subscriber.received)

        // From here on, the test expects a further SessionEvent not to be added.
        ServiceHolder.getInstance().f(subscriber)
        ServiceHolder.getInstance().send(SessionEvent())
        assertEquals(1, subscriber.received.size)
    }

    @Test
    fun eventPostedFromBackgroundThreadIsDeliveredOnMainThread() {
        val subscriber = Subscriber()
        ServiceHolder.getInstance().register(subscriber)
        val worker = Thread { ServiceHolder.getInstance().post(SessionEvent()) }
        worker.start()
        // join ensures the post call has returned, so an empty list means delivery is still
        // queued.
        worker.join()
        assertTrue(subscriber.received.isEmpty())

        // Robolectric holds main-looper tasks until idle(); running them delivers the event on the
        // main looper's thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, subscriber.received.size)
        assertEquals(Looper.getMainLooper().thread, subscriber.thread)
        ServiceHolder.getInstance().unregister(subscriber)
    }
}
