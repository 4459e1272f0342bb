/*
 * Adds activity transition animations: opening another screen plays the current transition's start
 * animations, and finishing or going back plays its close animations.
 */
package activity

import android.content.Intent
import androidx.databinding.ViewDataBinding
import navigation.Transition

abstract class TransitionActivity<T : ViewDataBinding>(layoutId: Int) : BaseActivity<T>(layoutId) {
    /**
     * Subclasses can replace this before navigating to change the animations of the next call.
     */
    var transition: Transition = Transition.Default()
    override fun finish() {
        super.finish()
        overridePendingTransition(
            transition.closeEnterAnim,
            transition.closeExitAnim
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            transition.closeEnterAnim,
            transition.closeExitAnim
        )
    }

    /**
     * Only this one-argument overload applies the start animations.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(
            transition.startEnterAnim,
            transition.startExitAnim
        )
    }
}
