/*
 * Checks the app's files directory path when the observed value is false and, if the path looks
 * like a cloned install, shows a warning alert whose confirm action is FinishAppLambda. A path
 * containing "999" counts as a clone at once; otherwise, a path with more than two dots does.
 */
package app.home

import com.a101.plus.R
import app.dialog.resString
import app.dialog.showAlert

/**
 * EventObserver that warns the user when the app seems to run as a cloned (dual)
 * app; confirming the warning closes the app.
 */
class DualAppWarningLambda(private val fragment: HomeFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        // Only false triggers the check; true and null do nothing.
        if (p1 == false) {
            val path = fragment.requireContext().filesDir.path
            var count = 0
            var found = false
            if (!path.contains("999")) {
                // Counting stops once the count passes two. For example,
                // /data/user/0/a.b.c.d/files reaches 3 at its third dot, so the loop breaks and
                // found is set.
                for (c in path) {
                    if (count > 2) {
                        break
                    }
                    if (c == '.') {
                        count++
                    }
                }
                if (count > 2) {
                    found = true
                }
            } else {
                found = true
            }
            if (found) {
                fragment.requireActivity().showAlert(
                    fragment.resString(R.string.error_dual_app_title),
                    fragment.resString(R.string.error_dual_app_description),
                    R.drawable.ic_icon_warning,
                    fragment.resString(R.string.txt_okey),
                    false,
                    FinishAppLambda(fragment)
                )
            }
        }
    }
}
