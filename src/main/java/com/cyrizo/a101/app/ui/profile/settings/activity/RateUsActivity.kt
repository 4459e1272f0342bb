/*
 * A settings screen that makes the status bar transparent and binds SettingsViewModel to its
 * layout, with no click handling or analytics call of its own.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity

import androidx.activity.viewModels
import base.BaseBindingActivity as BaseSettingsActivity
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel
import app.ui.binding.RatingSettingsBinding
import app.dialog.UiHelper
import base.BaseViewModel

class RateUsActivity : BaseSettingsActivity<RatingSettingsBinding>(R.layout.activity_rate_us) {
    /**
     * The viewModels delegate creates this lazily, scoped to this activity.
     */
    override val viewModel by viewModels<SettingsViewModel>()

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        binding.viewModel = viewModel
    }


}
