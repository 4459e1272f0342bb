/*
 * Click handler that ignores the view and shows the membership dialog.
 */
package app.home

import android.view.View

class RetryClick(
    @JvmField val mainFragment: HomeFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        HomeFragment.showMembershipDialog(mainFragment)
    }
}
