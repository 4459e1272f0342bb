/*
 * Shows the fragment's membership dialog whenever the view is tapped.
 */
package app.home

import android.view.View

class HomeViewClickHandlerTwo(private val fragment: HomeFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.showMembershipDialog()
    }
}
