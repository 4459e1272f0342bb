/*
 * Opens the first punch card's detail when its view is tapped. The keyboard is hidden first in
 * every case. A signed-out user gets the membership dialog instead. A signed-in user gets the
 * detail only when payload entry 0 has a non-empty campaign name; after that the tap is logged and
 * the screen name is set.
 */
package app.home

import android.view.View
import app.dialog.ViewUtils
import com.cyrizo.a101.app.utils.openPunchCardDetail

class FirstPunchCardClickHandler(private val fragment: HomeFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        ViewUtils.hideKeyboard(view)
        if (!fragment.isLoggedIn) {
            fragment.showMembershipDialog()
        } else if (fragment.mainViewModel.punchCards.value?.payload?.get(0)?.campaignName?.isNotEmpty() == true) {
            fragment.requireContext().openPunchCardDetail(fragment.mainViewModel.punchCards.value?.payload?.get(0))
            fragment.analyticsHelper.logEvent("click_coupon", mapOf(
                    "campaignCode" to fragment.mainViewModel.punchCards.value?.payload?.get(0)?.campaignCode,
                    "name" to fragment.mainViewModel.punchCards.value?.payload?.get(0)?.campaignName
                )
            )
            fragment.analyticsHelper.setScreenFragment("kuponDetay", fragment)
        }
    }
}
