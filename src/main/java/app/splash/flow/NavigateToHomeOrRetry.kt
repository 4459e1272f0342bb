/*
 * On success, starts HomeActivity with the splash intent's data URI carried over and the stack
 * cleared. On failure, it hands control to the activity's continueWithoutHome.
 */
package app.splash.flow

import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.splash.SplashActivity
import navigation.Navigator

class NavigateToHomeOrRetry(private val activity: SplashActivity): (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            Navigator.NavigatorBuilder(activity, HomeActivity::class.java).also { x ->
                x.data = activity.intent.data
                x.clearStack = true
            }.build().start()
        }
        else {
            activity.continueWithoutHome()
        }
    }
}
