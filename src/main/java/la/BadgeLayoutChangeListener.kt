/*
 * Ignores the callback's new bounds and reads them from the view itself; getDrawingRect gives the
 * view's size offset by its scroll position, in a new Rect each time.
 */
package la

import android.graphics.Rect
import android.view.View
import com.cyrizo.a101.app.ui.common.components.bottomNavigation.view.BadgeImageView

/** Moves the view's badge onto the view's new drawing rect whenever the view is laid out again. */
class BadgeLayoutChangeListener(private val view: BadgeImageView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val rect = Rect()
        view.getDrawingRect(rect)
        view.badgeDrawable.bindBadgeToAnchor(rect)
    }
}
