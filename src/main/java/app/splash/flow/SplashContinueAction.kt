/*
 * No-argument action that continues the splash flow through checkDualAppAndProceed.
 */
package app.splash.flow

import com.cyrizo.a101.app.ui.splash.SplashActivity

class SplashContinueAction(private val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.checkDualAppAndProceed()
    }
}
