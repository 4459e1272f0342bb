/*
 * The clicked view is ignored; every click runs the same action.
 */
package listener

import android.view.View

/** Runs the action on each click of the view. */
class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
