/*
 * Chooses the next screen after verification from an observed integer. Values below 100 open
 * SurveyActivity with ARG_FROM_LOGIN set, and 100 or more open HomeActivity. Both branches clear
 * the task, and null does nothing.
 */
package yn

import androidx.core.os.bundleOf
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import kotlin.jvm.internal.Lambda
import navigation.NavigatorLauncher as ActivityLauncher
import navigation.Navigator

class OtpVerifiedNavigationLambda(private val activity: VerifyNumberActivity) : Lambda<Unit>(1), Function1<Int?, Unit>
{
    override fun invoke(p1: Int?) {
        p1?.let {
            // For example, 99 goes to the survey and 100 goes to home.
            if (it < 100) {
                val navigatorBuilder = Navigator.NavigatorBuilder(activity, SurveyActivity::class.java)
                navigatorBuilder.clearTask = true
                // The survey is started through ActivityLauncher with a bundle, while home uses
                // build().navigate() with no extras.
                ActivityLauncher.launch(navigatorBuilder, bundleOf("ARG_FROM_LOGIN" to true))
            } else {
                val navigatorBuilder = Navigator.NavigatorBuilder(activity, HomeActivity::class.java)
                navigatorBuilder.clearTask = true
                navigatorBuilder.build().navigate()
            }
        }
    }
}
