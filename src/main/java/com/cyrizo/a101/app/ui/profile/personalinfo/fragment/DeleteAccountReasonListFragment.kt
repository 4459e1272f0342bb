/*
 * Lists the account-removal reasons held in the shared DeleteAccountViewModel and gates the next
 * button on the selected option. A reason with a text box is forwarded to the description screen
 * inside a bundle. Any other reason is confirmed in a warning dialog and submitted at once. Both
 * screens observe deleteEnabled in the same way, so a successful request shows the same success
 * dialog whichever screen sent it.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import base.BaseViewModel
import app.ui.binding.DeleteAccountFragmentBinding
import ralnedor.InjectedBindingFragment as BindingFragment
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountOptions
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import selection.isValidSelection
import app.dialog.UiHelper
import app.dialog.getStringRes
import app.dialog.setOnClick

@AndroidEntryPoint
class DeleteAccountReasonListFragment :
    BindingFragment<DeleteAccountFragmentBinding>(R.layout.fragment_delete_account_reason_list) {

    internal val viewModel by activityViewModels<DeleteAccountViewModel>()

    override fun getViewModel(): BaseViewModel? = viewModel

    override fun setupViews() {
        super.setupViews()

        // The reasons are requested again on every setupViews call, and this happens before the
        // binding receives the view model.
        viewModel.getDeleteAccountRemovalReasons()

        // Assigning the view model lets the layout's data-binding expressions read from the same
        // activity-scoped instance that the click handler below uses.
        dataBinding.viewModel = viewModel

        // The success dialog navigates home once it is dismissed, like the description screen's
        // dialog.
        viewModel.deleteEnabled.observe(this) {
                UiHelper.showSuccessDialog(
                    requireContext(),
                    requireContext().getStringRes(R.string.delete_account_success_title),
                    requireContext().getStringRes(R.string.delete_account_success_desc),
                    {

                    },
                    {
                        findNavController().navigate(DeleteAccountReasonListFragmentDirections.actionReasonListFragmentToHomeFragment())
                    }
                )
        }

        // The button state is recomputed on every selectedOption change, so switching from a valid
        // to an invalid selection disables the button again.
        viewModel.selectedOption.observe(this) {
            if (it.isValidSelection()){
                dataBinding.btnNext.updateState(true)
            }
            else{
                dataBinding.btnNext.updateState(false)
            }
        }

        dataBinding.btnNext.setOnClick {

            // Reasons with a text box continue to the description screen, the others are confirmed right away
            if (viewModel.selectedOption.value?.hasTextBox == true){
                val option = viewModel.selectedOption.value
                val bundleArgs = Bundle()
                // The branches check the class at runtime and the first match wins. A class that
                // is both Parcelable and Serializable therefore goes in as Parcelable.
                when {
                    Parcelable::class.java.isAssignableFrom(RemoveAccountOptions::class.java) -> {
                        // The option is stored under the key "option", and this bundle becomes the
                        // destination's arguments in the navigate call below.
                        bundleArgs.putParcelable("option", option)
                    }
                    Serializable::class.java.isAssignableFrom(RemoveAccountOptions::class.java) -> {
                        bundleArgs.putSerializable("option", option as Serializable?)
                    }
                    else -> {
                        // If neither interface is implemented, the click throws instead of
                        // navigating.
                        throw UnsupportedOperationException(RemoveAccountOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
                findNavController().navigate(R.id.action_reasonListFragment_to_reasonDescriptionFragment, bundleArgs)
            }
            else{
                context?.let { safeContext ->
                    UiHelper.showRegisterDialog(
                        safeContext,
                        requireContext().getStringRes(R.string.delete_account_achievements_will_delete),
                        requireContext().getStringRes(R.string.delete_account_achievements_will_delete_desc),
                        R.drawable.ic_icon_warning,
                        requireContext().getStringRes(R.string.delete_account_achievements_will_delete_button_text)
                    ) {
                        // Unlike the description screen, which sends the option's isDelete, this
                        // path always sends isItDeleteAccount as false and an empty description.
                        viewModel.deleteAccount(DeleteAccountPostModel(
                            isItDeleteAccount = false,
                            deleteAccountReasonId = viewModel.selectedOption.value?.id,
                            description = ""
                        ))
                    }
                }
            }

        }
    }
}
