/*
 * Forwards each page selection of the onboarding pager to the activity, which redraws the
 * indicators for that position.
 */
package onboarding

import androidx.viewpager2.widget.ViewPager2
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity

/** Marks the selected page's indicator. */
class PageChangeListener(private val activity: OnBoardingActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.updateIndicators(position)
    }
}
