/*
 * Adapts a View into a showcase Target. It gives the view's centre point and bounds in window
 * coordinates, reading them fresh from getLocationInWindow on each call.
 */
package showcase

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import com.cyrizo.a101.app.ui.common.components.showcase.Target

class ViewTarget(private val view: View) : Target {

    override fun getPoint(): Point {
        val location = IntArray(2)
        view.getLocationInWindow(location)

        // Uses integer halves, so a view 101 pixels wide at x 20 gives a centre x of 70.
        return Point(location[0] + view.width / 2, location[1] + view.height / 2)
    }

    override fun getRect(): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)

        return Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )
    }

    override fun getView(): View {
        return view
    }
}
