/*
 * After registration completes, sends a tracking event with the stored cdhCode. It then either
 * shows the survey start fragment or opens HomeActivity, depending on the pair's first value. The
 * survey branch replaces the container's fragment with fade animations and adds it to the back
 * stack. The home branch clears the task and marks the launch as a new user.
 */
package yn

import com.zenvoto.Zenvoto.setContact as trackEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import kotlin.jvm.internal.Lambda
import navigation.NavigatorLauncher as ActivityLauncher
import app.dialog.show
import navigation.Navigator
import app.survey.ui.SurveyStartFragment

class SurveyOrHomeNavigationLambda(private val activity: RegisterCompleteActivity) :
    Lambda<Unit>(1), Function1<Pair<Boolean, SurveyResponse>, Unit>
{
    override fun invoke(p1: Pair<Boolean, SurveyResponse>) {
        trackEvent(6648, activity.preferenceHelper.cdhCode.toInt().toString(), null)
        if (p1.first) {
            // The container is made visible before the fragment is committed into it.
            binding.surveyFragmentContainer.show()
            // A new fragment is built on each call from the SurveyResponse in the pair's second
            // value.
            val surveyStartFragment: SurveyStartFragment = SurveyStartFragment(p1.second)
            activity.supportFragmentManager.commit {
                // The four animations cover enter, exit, pop enter and pop exit, so popping back
                // fades as well.
                setCustomAnimations(
                    R.anim.fade_in, R.anim.fade_out,
                    R.anim.fade_in, R.anim.fade_out
                )
                replace(
                    R.id.surveyFragmentContainer,
                    surveyStartFragment,
                    "surveyStartFragment"
                )
                // Adding the transaction to the back stack lets Back pop the survey fragment
                // instead of leaving the activity.
                addToBackStack(null)
            }
        }
        else
        {
            val navigatorBuilder = Navigator.NavigatorBuilder(activity, HomeActivity::class.java)
            navigatorBuilder.clearTask = true
            ActivityLauncher.launch(navigatorBuilder, bundleOf("ARG_NEW_USER" to true))
        }
    }

    private val binding get() =
        activity.dataBinding
}
