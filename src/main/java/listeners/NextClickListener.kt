/*
 * Click handler of the onboarding "next" button. With itemCount 3, a click on page 0 or 1 moves
 * one page on, and a click on page 2 opens registration.
 */
package listeners

import android.view.View
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import navigation.Navigator

/** "Next" turns to the following page; on the last page it moves on to phone registration. */
class NextClickListener(private val activity: OnBoardingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val pager = activity.dataBinding.pager
        if (pager.currentItem < activity.pagerAdapter.itemCount - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            // Clearing the task starts registration afresh, so back does not return to onboarding.
            Navigator.NavigatorBuilder(activity, OtpRegisterActivity::class.java).setClearTask(true).build().navigate()
        }
    }
}
