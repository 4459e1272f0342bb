/*
 * Shows a contract screen: it reads the title and description from navigation arguments, fills the
 * binding, routes web view touches to an OnTouchDispatcher built with this fragment, and navigates
 * back when the done button is clicked.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import android.annotation.SuppressLint
import androidx.navigation.fragment.navArgs
import common.BaseFragment
import common.ContractArgs
import app.ui.binding.WebContentBinding
import app.dialog.ViewUtils
import app.home.OnTouchDispatcher

class ShowContractFragment : BaseFragment() {

    companion object {
        private const val DEFAULT_CODE = 0
        const val STATIC_INIT = 0
    }

    private val viewModel: ContractArgs by navArgs()

    lateinit var binding: WebContentBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // The cast holds only while the layout from getLayoutId produces a WebContentBinding.
        binding = dataBinding as WebContentBinding
        binding.webView.setOnTouchListener(OnTouchDispatcher(this))

        // A null argument is skipped, so the layout keeps its own text for that field.
        viewModel.description?.also { binding.subtitle = it }
        viewModel.title?.also { binding.title = it }

        with(binding.btnDone) {
            ViewUtils.setClickListener(this) {
                navigateBack()
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.a101.plus.R.layout.dialog_show_contract
    }
}
