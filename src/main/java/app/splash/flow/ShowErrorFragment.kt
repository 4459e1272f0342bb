/*
 * Hides the splash root, shows the fragment container and puts a SplashErrorFragment into it with
 * fade animations. The success flag plays no part, so failure and success look the same here.
 */
package app.splash.flow

import androidx.fragment.app.FragmentManager
import com.a101.plus.R
import com.cyrizo.a101.app.ui.splash.SplashActivity
import app.dialog.hide
import app.dialog.show

class ShowErrorFragment(private val activity: SplashActivity): (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // These visibility changes are outside the fragment transaction, so popping the back stack
        // leaves clRoot hidden and the container shown.
        activity.dataBinding.clRoot.hide()
        activity.dataBinding.fragmentContainer.show()

        val errorFragment = SplashErrorFragment()
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            replace(
                R.id.fragmentContainer,
                errorFragment,
                "errorFragment"
            )
            addToBackStack(null)
            commit()
        }
    }
}
