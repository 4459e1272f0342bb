/*
 * Acts as the entry screen of the delete-account flow and routes the user onward. A link inside
 * the description opens the clarification text, the main button moves to the reason list, and
 * cancel finishes the host activity. System back pops this fragment's navigation stack instead of
 * using the default handling. The screen also observes consentPayload on the shared view model and
 * opens the contract screen once a complete payload arrives.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import base.BaseViewModel
import app.ui.binding.ActionButtonBinding
import ralnedor.InjectedBindingFragment as BindingFragment
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.setOnClick
import app.dialog.setColorAndTypeface as setStyledText

@AndroidEntryPoint
class DeleteAccountStartFragment: BindingFragment<ActionButtonBinding>(R.layout.fragment_start_delete_account) {

    private val viewModel by activityViewModels<DeleteAccountViewModel>()

    override fun getViewModel(): BaseViewModel? = viewModel

    override fun setupViews() {
        super.setupViews()

        val clickableText = getString(R.string.delete_account_text_click)
        // clickableText is formatted into fullText, and the same string is also the first element
        // of the Pair passed to setStyledText below.
        val fullText = getString(R.string.delete_account_text, clickableText)

        dataBinding.tvDesc.text = fullText
        dataBinding.tvDesc.setStyledText(
            R.color.turquoise,
            R.font.tt_fors_regular,
            Pair(clickableText) {
                // This link navigates with the parent fragment's controller, opening the static
                // page on tab 0 with FAQ category -1 and isClarificationText true.
                requireParentFragment().findNavController().navigate(
                    StaticPageFragmentDirections.actionGlobalStaticPageFragment(
                        initialTabIndex = 0,
                        initialFaqCategoryIndex = -1,
                        isClarificationText = true
                    )
                )
            }
        )

        dataBinding.a101Button.setOnClick {
            findNavController().navigate(R.id.action_deleteAccountStartFragment_to_reasonListFragment)
        }

        dataBinding.tvCancel.setOnClick {
            // Cancel finishes the whole host activity rather than popping back one screen.
            activity?.finish()
        }

        // The callback is tied to this fragment's lifecycle, so it runs only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )

        // Opens the contract screen only when both its title and text are present
        viewModel.consentPayload.observe(this) {
            // Both fields must be non-empty. For example, title "T" with text "" causes no
            // navigation, and a null payload fails both checks.
            if (it?.title.isNullOrEmpty().not() && it?.text.isNullOrEmpty().not()){
                findNavController().navigate(
                    DeleteAccountStartFragmentDirections.actionDeleteAccountStartFragmentToShowContractFragment(
                        title = it?.title,
                        description = it?.text
                    )
                )
            }
        }
    }

}
