/*
 * Finishes the splash activity, then kills the app's own process outright.
 */
package app.splash.flow

import com.cyrizo.a101.app.ui.splash.SplashActivity

class ExitAppAction(private val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
