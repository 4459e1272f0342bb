package app.home

import android.os.Process

/**
 * Callback for the dual app warning: closes the app.
 */
class FinishAppLambda(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Finishing alone could leave the process alive, so the process is killed right after.
        fragment.requireActivity().finish()
        Process.killProcess(Process.myPid())
    }
}
