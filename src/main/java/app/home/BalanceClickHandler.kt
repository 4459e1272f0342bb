/*
 * Records a balance-tap analytics event with no extra parameters, then opens the balance screen.
 * The home view model's messageEvent value is read at tap time and passed under the ARG_BALANCE
 * key.
 */
package app.home

import analytics.AnalyticsTracker
import android.view.View
import androidx.core.os.bundleOf
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity
import navigation.NavigatorLauncher
import navigation.Navigator

class BalanceClickHandler(private val fragment: HomeFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        AnalyticsTracker.track("click_homepage_balance", null, null)
        NavigatorLauncher.launch(
            Navigator.NavigatorBuilder(fragment.requireActivity(), BalanceActivity::class.java),
            bundleOf("ARG_BALANCE" to fragment.homeViewModel.messageEvent.get())
        )
    }
}
