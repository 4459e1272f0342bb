/*
 * Closes the current showcase on either a dismiss or a target tap, then opens the balance
 * showcase, so the two showcases run one after the other.
 */
package app.home

import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase

class ShowCaseResetListener(private val fragment: HomeFragment) : LDSShowCase.LDSShowCaseListener {
    override fun onDismissClick() {
        fragment.showCase?.dismiss()
        fragment.showBalanceShowcase()
    }

    override fun onTargetClick() {
        fragment.showCase?.dismiss()
        fragment.showBalanceShowcase()
    }
}
