package showcase

import android.view.ViewTreeObserver
import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase

class ShowCaseLayoutListener(private val showCase: LDSShowCase) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Refreshes the target's position on every layout pass, before the placement check reads
        // it.
        showCase.target!!.update()

        val target = showCase.target

        // A target whose point still has y == 0 has not been placed yet, so keep listening
        if (target != null
            && target.point?.y != 0
            && showCase.anchorView != null
            && !showCase.isDismissed
        ) {
            // Posting defers the runnable until after this layout pass; removing the listener
            // right after means it fires at most once per successful placement.
            showCase.handler!!.post(ShowCaseRunnable(showCase, 1))

            showCase.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
