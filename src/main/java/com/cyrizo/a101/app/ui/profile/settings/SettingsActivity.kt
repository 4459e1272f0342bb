/*
 * Settings screen that binds a SettingsViewModel, records a screen view on every resume, and
 * routes taps through one public onClick that receives the tapped view. A tap does one of four
 * things: it opens another settings activity, logs an analytics event and opens a social media
 * page, shows a logout confirmation dialog, or opens a store page for updating. The update branch
 * reads checkUpdateForSettingsResponse from the view model, which setupBinding asks to refresh
 * through checkAppVersionForUpdate.
 */
package com.cyrizo.a101.app.ui.profile.settings

import analytics.AnalyticsTracker
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import base.BaseViewModel
import app.ui.binding.ProductActionBinding
import app.ui.binding.ActivitySettingsBinding
import com.a101.plus.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import com.cyrizo.a101.app.ui.profile.settings.activity.CommunicationPreferencesActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.HelpAndSupportActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.LegalTextActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.OurStoryActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.RateUsActivity
import settings.remote.HiltDataBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import navigation.Navigator
import app.dialog.DrawableUtils
import helpers.StoreLauncher as LinkOpener
import app.dialog.UiHelper
import app.dialog.visible

@AndroidEntryPoint
class SettingsActivity : HiltDataBindingActivity<ActivitySettingsBinding>(R.layout.activity_settings) {
    /**
     * Resolved lazily by the viewModels delegate, so the same instance survives configuration
     * changes.
     */
    override val viewModel by viewModels<SettingsViewModel>()

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, returning to this screen from any child activity records
        // the screen view again.
        screenTracker.setScreen("ayarlar", this)
    }

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        dataBinding.viewModel = viewModel
        // Exposes the activity, including onClick, to the layout's binding expressions.
        dataBinding.activity = this
        dataBinding.title = "Versiyon 1.5.2"

        // Requested once here so the store links used by the update tap can be loaded. onClick
        // does not trigger the check again.
        viewModel.checkAppVersionForUpdate()

        if ("".isNotEmpty()) {
            dataBinding.profileItemFour.visible()
        }
    }

    fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch, so the tap is ignored.
        val id = v?.id
        // Ids are compared one by one and the first match wins. An id that is not listed does
        // nothing.
        when {
            id == R.id.component_communication_preferences -> {
                Navigator.NavigatorBuilder(
                    this,
                    CommunicationPreferencesActivity::class.java
                ).build().start()
            }
            id == R.id.component_story -> {
                AnalyticsTracker.logEvent(
                    "click_our_story",
                    null,
                    null,
                )
                Navigator.NavigatorBuilder(this, OurStoryActivity::class.java).build()
                    .start()
            }
            id == R.id.tv_rate_us -> {
                Navigator.NavigatorBuilder(this, RateUsActivity::class.java).build().start()
            }
            id == R.id.component_legal_texts -> {
                Navigator.NavigatorBuilder(
                    this,
                    LegalTextActivity::class.java
                ).build().start()
            }
            id == R.id.component_help_and_support -> {
                AnalyticsTracker.logEvent(
                    "click_help_and_support",
                    null,
                    null,
                )
                Navigator.NavigatorBuilder(this, HelpAndSupportActivity::class.java).build()
                    .start()
            }
            id == R.id.tv_facebook -> {
                // Every social branch logs the same event name and tells the platforms apart only
                // by the platformName parameter.
                val socialMediaPlatformName = mapOf(
                    "platformName" to "facebook",
                )

                AnalyticsTracker.logEvent(
                    "click_social_media_account",
                    socialMediaPlatformName,
                    null,
                )
                // The app-scheme link needs an installed app that handles it. When none does,
                // startActivity throws and the catch opens the web page instead.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("fb://page/100000000000000")
                        )
                    )
                } catch (ex: java.lang.Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/examplecompany")
                        )
                    )
                }
            }
            id == R.id.tv_instagram -> {
                val socialMediaPlatformName = mapOf(
                    "platformName" to "instagram",
                )

                AnalyticsTracker.logEvent(
                    "click_social_media_account",
                    socialMediaPlatformName,
                    null,
                )
                // The remaining social branches skip the app attempt and pass a web address
                // straight to the link opener.
                LinkOpener.openUrl(
                    this,
                    "https://www.instagram.com/examplecompany/"
                )
            }
            id == R.id.tv_twitter -> {
                val socialMediaPlatformName = mapOf(
                    "platformName" to "twitter",
                )

                AnalyticsTracker.logEvent(
                    "click_social_media_account",
                    socialMediaPlatformName,
                    null,
                )
                LinkOpener.openUrl(this, "https://twitter.com/examplecompany")
            }
            id == R.id.tv_youtube -> {
                val socialMediaPlatformName = mapOf(
                    "platformName" to "youtube",
                )

                AnalyticsTracker.logEvent(
                    "click_social_media_account",
                    socialMediaPlatformName,
                    null,
                )
                LinkOpener.openUrl(
                    this,
                    "https://www.youtube.com/channel/UCexampleChannelId000000"
                )
            }
            id == R.id.tv_tiktok -> {
                val socialMediaPlatformName = mapOf(
                    "platformName" to "tiktok",
                )

                AnalyticsTracker.logEvent(
                    "click_social_media_account",
                    socialMediaPlatformName,
                    null,
                )
                LinkOpener.openUrl(this, "https://www.tiktok.com/@examplecompany")
            }
            id == R.id.tv_linkedln -> {
                // The parameter value matches the view id's spelling, so analytics groups this
                // platform under that spelling.
                val socialMediaPlatformName = mapOf(
                    "platformName" to "linkedln",
                )

                AnalyticsTracker.logEvent(
                    "click_social_media_account",
                    socialMediaPlatformName,
                    null,
                )
                LinkOpener.openUrl(
                    this,
                    "https://www.linkedin.com/company/examplecompany/"
                )
            }
            id == R.id.component_logout -> {
                val title = DrawableUtils.getString(this, R.string.txt_are_you_sure_logout)
                val desc = DrawableUtils.getString(this, R.string.txt_logout_desc)
                // Logout runs before the click event is logged, and both happen only after the
                // user confirms.
                val listenerOk = {
                    logoutUser()
                    AnalyticsTracker.logEvent("click_logout", null, null)
                }
                val listenerCancel = {}

                // Because the dialog is cancelable, it also closes on a back press, which runs
                // neither listener.
                val dialog = Dialog(this, R.style.Theme_Dialog)
                dialog.setCancelable(true)
                // A transparent window background leaves only the inflated layout visible.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val binding: ProductActionBinding = DataBindingUtil.inflate(
                    dialog.layoutInflater,
                    R.layout.logout_dialog,
                    null,
                    false
                )
                dialog.setContentView(binding.root)
                binding.titleText.text = title
                binding.messageText.text = desc
                // Each button dismisses the dialog before running its action, so the dialog is
                // already closed when logout runs.
                binding.okButton.setOnClickListener {
                    dialog.dismiss()
                    listenerOk()
                }
                binding.cancelButton.setOnClickListener {
                    dialog.dismiss()
                    listenerCancel()
                }
                // The close button only dismisses. That matches the cancel button, since
                // listenerCancel does nothing.
                binding.closeButton.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
            id == R.id.tv_update -> {
                // Google Play services are checked first, so a device that has both services uses
                // the Google store links.
                if (GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(this)
                    == ConnectionResult.SUCCESS
                ) {
                    // The deep link defaults to an empty string, while the web store address is
                    // passed as given, without that default.
                    UiHelper.openLinkWithFallback(
                        this,
                        viewModel.checkUpdateForSettingsResponse.androidStoreDeepLink.orEmpty(),
                        viewModel.checkUpdateForSettingsResponse.androidStoreUrl,
                    )
                } else {
                    // When neither service reports SUCCESS, the tap does nothing.
                    if (HuaweiApiAvailability.getInstance()
                            .isHuaweiMobileServicesAvailable(this) == ConnectionResult.SUCCESS
                    ) {
                        // Both Huawei links default to empty strings when the response lacks them.
                        UiHelper.openLink(
                            this,
                            viewModel.checkUpdateForSettingsResponse.huaweiStoreDeepLink.orEmpty(),
                            viewModel.checkUpdateForSettingsResponse.huaweiStoreUrl.orEmpty(),
                        )
                    }
                }
            }
        }
    }
}
