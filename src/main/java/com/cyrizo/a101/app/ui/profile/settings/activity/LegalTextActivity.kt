/*
 * Shows a menu of legal texts. Each row opens ShowContractActivity with a different
 * ContractContent value under "ARG_CONTRACT_TYPE" and reports its own analytics screen name.
 * setupBinding registers this activity as the click listener for the rows, and onClick picks the
 * branch from the clicked view's id. onResume reports the menu's own screen each time it comes to
 * the foreground.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity

import android.view.View
import androidx.activity.viewModels
import base.BaseBindingActivity
import androidx.core.os.bundleOf
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel
import com.cyrizo.a101.app.ui.register.activity.ShowContractActivity
import com.cyrizo.a101.app.utils.ContractContent
import app.ui.binding.LegalTextBinding
import app.dialog.UiHelper
import navigation.Navigator
import navigation.NavigatorLauncher as NavigationUtils
import base.BaseViewModel

class LegalTextActivity : BaseBindingActivity<LegalTextBinding>(R.layout.activity_legal_text),
    View.OnClickListener {

    /**
     * The viewModels delegate creates this lazily on first access and keeps it for this activity
     * across configuration changes.
     */
    override val viewModel by viewModels<SettingsViewModel>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from an opened contract reports this menu screen
        // again.
        analytics.setScreen("yasalMetinler", this)
    }

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        binding.viewModel = viewModel
        // All five rows share one listener, so onClick has to tell them apart by view id.
        binding.profileItemThree.setOnClickListener(this)
        binding.profileItemTwo.setOnClickListener(this)
        binding.profileItemFive.setOnClickListener(this)
        binding.profileItemOne.setOnClickListener(this)
        binding.profileItemFour.setOnClickListener(this)
    }


    /**
     * A null view, or an id that matches none of the branches, falls through the when and does
     * nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.component_membership -> {
                // The constructor receives the activity, but inside apply this is the builder, so
                // applyDefaults and setArguments configure the builder before build and navigate.
                Navigator.NavigatorBuilder(this, ShowContractActivity::class.java).apply {
                    NavigationUtils.applyDefaults(this)
                    setArguments(
                        bundleOf("ARG_CONTRACT_TYPE" to ContractContent.MEMBERSHIP)
                    )
                }.build().navigate()

                // Logged after navigate is called, so the contract's screen name is reported right
                // after the launch request.
                analytics.setScreen("uyelikSozlesmesi", this@LegalTextActivity)
            }

            R.id.component_clarification -> {
                // Same steps as the membership branch; only the ContractContent value and the
                // screen name differ.
                Navigator.NavigatorBuilder(this, ShowContractActivity::class.java).apply {
                    NavigationUtils.applyDefaults(this)
                    setArguments(
                        bundleOf("ARG_CONTRACT_TYPE" to ContractContent.KVKK)
                    )
                }.build().navigate()
                analytics.setScreen("aydinlatmaMetni", this@LegalTextActivity)
            }

            R.id.component_trading_message -> {

                Navigator.NavigatorBuilder(this, ShowContractActivity::class.java).apply {
                    NavigationUtils.applyDefaults(this)
                    setArguments(
                        bundleOf("ARG_CONTRACT_TYPE" to ContractContent.SMS)
                    )
                }.build().navigate()
                analytics.setScreen("ticariElektronikIletiOnayMetni", this@LegalTextActivity)

            }

            R.id.component_acquiescence_text -> {

                Navigator.NavigatorBuilder(this, ShowContractActivity::class.java).apply {
                    NavigationUtils.applyDefaults(this)
                    setArguments(
                        bundleOf("ARG_CONTRACT_TYPE" to ContractContent.ACQUIESCENCE_TEXT)
                    )
                }.build().navigate()
                analytics.setScreen("acikRizaMetni", this@LegalTextActivity)
            }

            R.id.component_tom_text -> {

                Navigator.NavigatorBuilder(this, ShowContractActivity::class.java).apply {
                    NavigationUtils.applyDefaults(this)
                    setArguments(
                        bundleOf("ARG_CONTRACT_TYPE" to ContractContent.TOM)
                    )
                }.build().navigate()
                analytics.setScreen("tomPayIzni", this@LegalTextActivity)
            }
        }
    }
}
