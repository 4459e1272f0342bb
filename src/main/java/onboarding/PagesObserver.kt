/*
 * Observer of the onboarding page list; each emission refills the adapter and reattaches it to the
 * pager.
 */
package onboarding

import androidx.lifecycle.Observer
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity
import state.OnboardingState
import ui.onboarding.pager.FadingPageTransformer

/** Puts the published pages into the pager, which fades and blends them while swiping. */
class PagesObserver(private val activity: OnBoardingActivity) : Observer<ArrayList<OnboardingState>> {
    override fun onChanged(value: ArrayList<OnboardingState>) {
        activity.pagerAdapter.setPages(value)
        // The adapter is set after setPages, and a new FadingPageTransformer replaces the previous
        // one on every change.
        activity.dataBinding.pager.adapter = activity.pagerAdapter
        activity.dataBinding.pager.setPageTransformer(FadingPageTransformer())
    }
}
