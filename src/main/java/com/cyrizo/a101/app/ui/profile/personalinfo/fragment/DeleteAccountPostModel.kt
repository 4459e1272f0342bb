package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

/** What the reason screens hand to DeleteAccountViewModel.deleteAccount: the chosen reason and its description. */
data class DeleteAccountPostModel(
    val isItDeleteAccount: Boolean?,
    val deleteAccountReasonId: String?,
    val description: String?
)
