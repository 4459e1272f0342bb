package app.home

import app.dialog.hide
import app.dialog.runDelayed

/**
 * Schedules [ClearLoadingFlag] after a short delay and hides the loading animation.
 */
class ShowLoadingAnimationLambda(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val context = fragment.requireContext()
        // The flag is cleared 300 ms later; the animation is hidden at once.
        context.runDelayed(300L, ClearLoadingFlag(fragment))
        fragment.binding.animationView.hide()
        fragment.binding.animationView.pauseAnimation()
    }
}
