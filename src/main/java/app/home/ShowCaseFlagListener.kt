/*
 * Closes the showcase on either a dismiss or a target tap and marks it as shown in the home view
 * model, so both paths end the same way.
 */
package app.home

import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase

class ShowCaseFlagListener(private val fragment: HomeFragment) : LDSShowCase.LDSShowCaseListener {
    override fun onDismissClick() {
        fragment.showCase?.dismiss()
        fragment.homeViewModel.showCaseShown.value= true
    }

    override fun onTargetClick() {
        fragment.showCase?.dismiss()
        fragment.homeViewModel.showCaseShown.value= true
    }
}
