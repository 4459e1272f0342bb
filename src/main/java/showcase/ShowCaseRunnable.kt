/*
 * Runnable posted for one showcase step.
 */
package showcase

import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase

/** Runs a showcase step on its view's handler; step 1 shows it once the target is laid out. */
class ShowCaseRunnable(private val showCase: LDSShowCase, private val step: Int) : Runnable {
    override fun run() {
        // Only step 1 acts, and only while the showcase has not been dismissed; other steps do
        // nothing.
        if (step == 1 && !showCase.isDismissed) showCase.show()
    }
}
