/*
 * Click handler for the home survey entry: it always logs an analytics event, then opens the
 * survey screen for logged-in users or the membership dialog otherwise.
 */
package app.home

import android.view.View
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import navigation.Navigator
import analytics.AnalyticsTracker

class HomeSurveyClick(
    @JvmField val mainFragment: HomeFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        AnalyticsTracker.track(
            "click_homepage_survey",
            screenManagerItem = null,
            screenName = null
        )

        // Guests never reach the survey; they get the membership dialog instead.
        if (mainFragment.isLoggedIn) {
            Navigator.NavigatorBuilder(
                mainFragment.requireActivity(),
                SurveyActivity::class.java
            )
                .requestCode(1001)
                .build()
                .start()
        } else {
            HomeFragment.showMembershipDialog(mainFragment)
        }
    }
}
