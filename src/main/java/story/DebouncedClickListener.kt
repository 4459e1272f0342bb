/*
 * Forwards a click to the delegate only when no click has been forwarded within the last
 * debounceMillis, 1000 by default.
 */
package story

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class DebouncedClickListener(
    private val delegate: View.OnClickListener,
    private val debounceMillis: Long = 1000L
) : View.OnClickListener {

    private val clickAllowed = AtomicBoolean(true)

    override fun onClick(v: View?) {
        // getAndSet tests and closes the gate in one atomic step.
        if (clickAllowed.getAndSet(false) && v != null) {

            v.postDelayed({
                clickAllowed.set(true)
            }, debounceMillis)

            delegate.onClick(v)
        }
    }
}
