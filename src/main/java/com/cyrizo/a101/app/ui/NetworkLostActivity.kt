/*
 * Shows the network-lost screen, which closes itself when its action button is tapped or when the
 * settings view model emits its finish event. That same settings view model is what the viewModel
 * override returns.
 */
package com.cyrizo.a101.app.ui

import androidx.activity.viewModels
import app.ui.injection.BindingActivity
import app.ui.binding.ActivityNetworkLostBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel
import app.dialog.ViewUtils.setClickListener
import app.dialog.setTransparentStatusBar
import base.BaseViewModel

class NetworkLostActivity : BindingActivity<ActivityNetworkLostBinding>(R.layout.activity_network_lost) {

    /**
     * Created lazily by viewModels() and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()

    override fun setupBinding() {
        setTransparentStatusBar(this)
        binding.actionButton.setClickListener { finish() }

        settingsViewModel.finishEvent.observe(this) { finish() }
    }

    override val viewModel: BaseViewModel get() = settingsViewModel

    companion object {
        /** Read by the callback forwarder's network-lost branch. */
        const val INITIAL_STATE = 0
    }
}
