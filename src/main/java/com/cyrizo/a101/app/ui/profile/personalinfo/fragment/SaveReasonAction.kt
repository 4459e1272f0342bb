/*
 * Copies the reason field's text into the view model first, so the deletion request that follows
 * sees it.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

class SaveReasonAction(private val fragment: DeleteAccountReasonDescriptionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectedReason = fragment.dataBinding.reasonInput.text.toString()
        fragment.viewModel.deleteAccount()
    }
}
