/*
 * Invoking it asks the list fragment's view model to delete the account.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

class DeleteAccountListAction(private val fragment: DeleteAccountReasonListFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteAccount()
    }
}
