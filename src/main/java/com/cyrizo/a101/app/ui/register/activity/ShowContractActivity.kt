/*
 * Shows either campaign participation conditions or a contract. If the intent carries non-empty
 * participation text, that text is shown directly under a fixed title. Otherwise the
 * ContractContent type passed by RegisterCompleteActivity.contract is stored in the view model,
 * which then loads the contract.
 */
package com.cyrizo.a101.app.ui.register.activity

import androidx.activity.viewModels
import base.BaseBindingActivity
import com.a101.plus.R
import com.cyrizo.a101.app.ui.register.viewmodel.ShowContractViewModel
import com.cyrizo.a101.app.utils.ContractContent
import base.BaseViewModel
import app.ui.binding.ContractBinding
import app.dialog.getString
import app.dialog.setTransparentStatusBar

class ShowContractActivity :
    BaseBindingActivity<ContractBinding>(
        R.layout.activity_show_contract) {

    override val viewModel: ShowContractViewModel by viewModels()

    fun provideViewModel(): BaseViewModel = viewModel

    override fun setupBinding() {
        dataBinding.viewModel = viewModel
        setTransparentStatusBar(this)
        intent?.apply {
            // Participation text takes priority over a contract type when both extras are present.
            if (!extras?.getString("ARG_PARTICIPATION").isNullOrEmpty()) {
                viewModel.contractBody.set(extras?.getString("ARG_PARTICIPATION"))
                viewModel.contractTitle.set(getString(this@ShowContractActivity, R.string.campaigns_conditions))
            } else {
                // Without ARG_PARTICIPATION, ARG_CONTRACT_TYPE must hold a ContractContent; if it is
                // missing, the non-null cast throws.
                viewModel.contract.set(extras?.getSerializable("ARG_CONTRACT_TYPE") as ContractContent)
                // This runs after the type is stored, so the view model has the type set when the
                // contract is requested.
                viewModel.getContract()
            }
        }
    }
}
