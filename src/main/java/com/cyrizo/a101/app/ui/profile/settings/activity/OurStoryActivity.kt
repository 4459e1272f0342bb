/*
 * A settings screen that binds SettingsViewModel into its layout and reports its screen name to
 * analytics.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity

import androidx.activity.viewModels
import base.BaseBindingActivity as BaseSettingsBindingActivity
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel
import app.ui.binding.OurStoryBinding
import app.dialog.UiHelper
import base.BaseViewModel

class OurStoryActivity : BaseSettingsBindingActivity<OurStoryBinding>(R.layout.activity_our_story) {

    override val viewModel by viewModels<SettingsViewModel>()


    override fun onResume() {
        super.onResume()
        // Reported on every resume, not just on first creation, so returning to this screen logs
        // it again.
        analytics.setScreen("hikayemiz", this)
    }

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        binding.viewModel = viewModel
    }


}
