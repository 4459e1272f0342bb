/*
 * Ignores the success flag and always continues through the activity's checkDualAppAndProceed.
 */
package app.splash.flow

import com.cyrizo.a101.app.ui.splash.SplashActivity

class ProceedAfterCheck(private val activity: SplashActivity): (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        activity.checkDualAppAndProceed()
    }
}
