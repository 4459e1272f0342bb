package app.ui.view

import android.view.View

/** Requests the window insets again once the view is attached. */
class ReattachInsetsListener : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {}

    override fun onViewAttachedToWindow(v: View) {
        // Removed first so the insets are requested only once, on the first attach.
        v.removeOnAttachStateChangeListener(this)
        // Insets requested while detached are not delivered, so the request is repeated here once
        // the view is attached.
        v.requestApplyInsets()
    }
}
