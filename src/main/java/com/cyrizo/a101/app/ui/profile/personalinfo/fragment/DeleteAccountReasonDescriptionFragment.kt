/*
 * Collects a free-text description for the chosen delete-account reason and submits it. The next
 * button is enabled only while the input holds text. Tapping it opens a warning dialog, and only
 * the dialog's confirm lambda builds a DeleteAccountPostModel and hands it to
 * DeleteAccountViewModel. The request combines the shared selectedOption with the typed text.
 * Success arrives separately through deleteEnabled, which shows a dialog whose second callback
 * navigates home.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseViewModel
import app.ui.binding.ReasonInputBinding
import ralnedor.InjectedBindingFragment as BindingFragment
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.UiHelper
import app.dialog.getStringRes
import app.dialog.setOnClick

@AndroidEntryPoint
class DeleteAccountReasonDescriptionFragment: BindingFragment<ReasonInputBinding>(R.layout.fragment_delete_account_reason_description) {

    /**
     * activityViewModels scopes the view model to the host activity, so the selectedOption picked
     * on the reason list screen is the same value read here when the request is built.
     */
    internal val viewModel by activityViewModels<DeleteAccountViewModel>()

    private val args by navArgs<DeleteAccountReasonDescriptionFragmentArgs>()

    override fun getViewModel(): BaseViewModel? = viewModel

    override fun setupViews() {
        super.setupViews()

        // The emitted value is ignored, so every emission from deleteEnabled shows the success
        // dialog again, whatever it carries.
        viewModel.deleteEnabled.observe(this) {
            UiHelper.showSuccessDialog(
                requireContext(),
                requireContext().getStringRes(R.string.delete_account_success_title),
                requireContext().getStringRes(R.string.delete_account_success_desc),
                {

                },
                {
                    // The second dialog callback leaves the flow through the generated home
                    // action, and the first callback does nothing.
                    findNavController().navigate(DeleteAccountReasonDescriptionFragmentDirections.actionReasonDescriptionFragmentToHomeFragment())
                }
            )
        }

        // The next button is only enabled while a description has been entered
        dataBinding.reasonInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The check has no trim, so input of only spaces such as "  " counts as non-empty
                // and enables the button.
                if (s.toString().isEmpty()){
                    dataBinding.btnNext.updateState(false)
                }
                else{
                    dataBinding.btnNext.updateState(true)
                }
            }
        })

        dataBinding.btnNext.setOnClick {
            context?.let { safeContext ->
                UiHelper.showRegisterDialog(
                    safeContext,
                    requireContext().getStringRes(R.string.delete_account_achievements_will_delete),
                    requireContext().getStringRes(R.string.delete_account_achievements_will_delete_desc),
                    R.drawable.ic_icon_warning,
                    requireContext().getStringRes(R.string.delete_account_achievements_will_delete_button_text)
                ) {
                    // isItDeleteAccount and deleteAccountReasonId are null when no option is
                    // selected. The description is sent exactly as typed, untrimmed.
                    viewModel.deleteAccount(DeleteAccountPostModel(
                        isItDeleteAccount = viewModel.selectedOption.value?.isDelete,
                        deleteAccountReasonId = viewModel.selectedOption.value?.id,
                        description = dataBinding.reasonInput.text.toString()
                    ))
                }
            }
        }
    }
}
