/*
 * Hosts the account-deletion flow in a navigation host fragment and routes back presses through
 * it. While the host has back stack entries, back steps up the navigation stack. Leaving either
 * reason screen also clears the chosen reason. Otherwise the activity handles back normally.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.activity

import androidx.activity.viewModels
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.AbstractDeleteAccountBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel
import base.BaseBindingActivity as BaseProfileActivity
import app.dialog.UiHelper

class DeleteAccountActivity : BaseProfileActivity<AbstractDeleteAccountBinding>(R.layout.activity_delete_account) {

    override val viewModel: DeleteAccountViewModel by viewModels()
    /**
     * Assigned in setupBinding; onBackPressed reads it, so a back press before setupBinding would
     * find it unassigned.
     */
    lateinit var navHostFragment: NavHostFragment

    override fun onBackPressed() {
        // With zero entries the navigation host is at its start screen, so back leaves the
        // activity.
        if (navHostFragment.childFragmentManager.backStackEntryCount > 0) {
            if (findNavController(this, R.id.nav_host_fragment).currentDestination?.id ==
                R.id.reasonDescriptionFragment
            ) {
                // Leaving either reason screen clears selectedOption so no stale reason is kept.
                viewModel.selectedOption.value = null
            } else {
                if (findNavController(this, R.id.nav_host_fragment).currentDestination?.id ==
                    R.id.reasonListFragment
                ) {
                    viewModel.selectedOption.value = null
                }
            }

            findNavController(this, R.id.nav_host_fragment).navigateUp()
        } else {
            super.onBackPressed()
        }
    }

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        dataBinding.apply {
            viewModel = this@DeleteAccountActivity.viewModel

        }
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    }
}
