/*
 * Runs the splash screen: it starts the settings and update checks, listens to the view model's
 * one-shot events, and sends the user to onboarding, registration, a deeplink target or the home
 * or retry flow. Bus events and a launch intent that carries data can hand the route to a
 * deeplink. When they do, they set isSplashHandled, and navigateNext then does nothing. Onboarding
 * readiness leads to proceedAfterCheck, which on API 26 and above runs the dual-app check before
 * navigateNext. A logged-in user only gets a token refresh here, and its result comes back through
 * shouldShowMaintenance.
 */
package com.cyrizo.a101.app.ui.splash

import android.os.Build
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import base.BaseViewModel
import com.a101.plus.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.data.service.model.DeeplinkDirectionEvent
import com.cyrizo.a101.app.ui.common.components.updates.models.CheckUpdateResponsePayload
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.utils.AppLocale
import com.cyrizo.a101.app.utils.deeplink.DeeplinkProvider
import app.ui.ServiceHolder
import app.ui.binding.SplashBinding
import app.splash.flow.NavigateToHomeOrRetry
import app.splash.flow.ShowErrorFragment
import app.splash.flow.ShowOptionalUpdateDialog
import app.splash.flow.ShowUpdateDialogHandler
import app.splash.flow.checkUpdates
import app.splash.flow.getSettings
import app.splash.flow.refreshToken
import app.dialog.notNull
import flow.BindingActivity
import app.dialog.DrawableUtils
import helpers.StoreLauncher
import app.dialog.UiHelper
import app.dialog.hide
import app.dialog.show
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import navigation.Navigator.NavigatorBuilder
import com.squareup.otto.Subscribe

class SplashActivity : BindingActivity<SplashBinding>(R.layout.activity_splash),
    OnErrorClickListener {

    override val viewModel: SplashViewModel by viewModels()

    /**
     * Bus handler: a null event is ignored; otherwise it opens the event's target class with its
     * bundle and flag and finishes the splash screen.
     */
    @Subscribe
    fun onDeeplinkDirectionEvent(deeplinkEvent: DeeplinkDirectionEvent?) {
        if (null == deeplinkEvent) return
        NavigatorBuilder(this, deeplinkEvent.aClass)
            .apply {
                bundle = deeplinkEvent.bundle
                flag = deeplinkEvent.flag
                finishCurrent = true
            }.build()
            .navigate()
    }

    @Subscribe
    fun onDeeplinkFromPushEvent(deeplinkFromPushEvent: A101App.DeepLinkEvent?) {
        // Only an event with a non-null url is routed. Marking the splash as handled stops
        // navigateNext from opening another screen over the deeplink.
        deeplinkFromPushEvent?.let {
            it.url?.let { url ->
                DeeplinkProvider.getInstance()
                    ?.run(this@SplashActivity, url, preferenceHelper, false)

                viewModel.isSplashHandled = true
                return
            }

        }
    }

    override fun setupBinding() {
        ServiceHolder.instance().d(this)
        dataBinding.animationView.playAnimation()
        dataBinding.viewModel = viewModel

        // Skipped while the token constant is empty
        if ("".isNotEmpty()) {
            preferenceHelper.accessToken = ""
            preferenceHelper.setCurrentUserLoggedInMode(AppLocale.LoggedInMode.LOGGED_IN_MODE_SERVER)
        }

        // Settings and update checks run in two separate coroutines, so neither waits for the
        // other and their results may arrive in either order.
        viewModel.viewModelScope.launch {
            viewModel.getSettings()
        }
        viewModel.viewModelScope.launch {
            viewModel.checkUpdates()
        }
        // A null force-update result is dropped without showing a dialog.
        viewModel.forceUpdateResult.listen(listenerOwner = this@SplashActivity) {
            ShowUpdateDialogHandler(this@SplashActivity)(it ?: return@listen)
        }
        viewModel.updateCheckResult.listen(listenerOwner = this@SplashActivity) {
            // A major update shows the update popup unless the payload allows continuing; true
            // means the user may skip it.
            if (it?.payload?.visibleContinueButton != true) {
                ShowOptionalUpdateDialog(this@SplashActivity)(it ?: return@listen)
            }
        }
        viewModel.isOnboardingReady.listen(listenerOwner = this@SplashActivity) {
            if (it == true) {
                proceedAfterCheck()
            }
        }
        // Only a true value opens the error fragment; false and null are ignored.
        viewModel.isDeeplinkReady.listen(listenerOwner = this@SplashActivity) {
            if (it == true) {
                ShowErrorFragment(this@SplashActivity)(it)
            }
        }
        // true (token refreshed) goes home, false shows the error screen to try again.
        viewModel.shouldShowMaintenance.listen(listenerOwner = this@SplashActivity) {
            NavigateToHomeOrRetry(this@SplashActivity)(it == true)
        }

        // A launch intent with a data URI goes to the deeplink handler, and the handled flag stops
        // regular navigation from firing afterwards.
        if (intent?.data != null) {
            DeeplinkProvider.getInstance()?.run(this@SplashActivity, this.intent, preferenceHelper)
            viewModel.isSplashHandled = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        ServiceHolder.instance().f(this)
    }

    fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Retry runs only the update check again, not the settings fetch, and swaps the error fragment
     * container back to the splash layout.
     */
    override fun onTryAgainClick() {
        viewModel.viewModelScope.launch {
            viewModel.checkUpdates()
        }
        dataBinding.clRoot.show()
        dataBinding.fragmentContainer.hide()
    }

    private fun proceedAfterCheck() {
        // Below API 26 the dual-app check is skipped and navigation goes ahead at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            checkDualAppAndProceed()
        } else
            navigateNext()
    }

    /**
     * Shows the error fragment with false, the opposite flag to the one the isDeeplinkReady path
     * passes.
     */
    fun continueWithoutHome() {
        ShowErrorFragment(this)(false)
    }

    fun checkDualAppAndProceed() {
        // There are three cases on loggedInState: null waits 100 ms and navigates without the
        // dual-app check, true navigates directly, and false runs the path check first.
        if (viewModel.loggedInState.notNull()) {
            if (viewModel.loggedInState == true) {
                navigateNext()
            } else {

                val filePath = filesDir.path

                // The app counts as duplicated when the files path contains "999" or has more than
                // two dots; the loop stops once a third dot is counted. For example, a path whose
                // only dots are in a.b.c counts 2 and passes, while a.b.c.d counts 3 and is
                // blocked.
                val isDualAppEnabled = if (filePath.contains("999")) true else {
                    var count = 0
                    for (char in filePath) {
                        if (count > 2) {
                            break
                        }

                        if (char == '.')
                            count++
                    }

                    count > 2
                }

                if (isDualAppEnabled) {
                    // The popup offers no way forward: confirming it closes every activity in the
                    // task and ends the process with status 0.
                    UiHelper.showPopupMessage(
                        this,
                        DrawableUtils.getString(this, R.string.error_dual_app_title),
                        DrawableUtils.getString(this, R.string.error_dual_app_description),
                        R.drawable.ic_icon_warning,
                        DrawableUtils.getString(this, R.string.txt_okey),
                        false,
                    ) {
                        finishAffinity()
                        exitProcess(NO_FLAGS)
                    }
                } else
                    navigateNext()
            }
        } else
            UiHelper.runDelayed(this, 100) {
                navigateNext()
            }
    }

    fun showUpdateDialog(payload: CheckUpdateResponsePayload?) {
        // Google Play services is tried first, then Huawei Mobile Services; when neither reports
        // SUCCESS, nothing is opened. A non-empty closedVersionButtonText switches from the store
        // links to the store-specific external URL.
        val googleApiAvailibitliy = GoogleApiAvailability.getInstance()

        val status = googleApiAvailibitliy.isGooglePlayServicesAvailable(this)

        if (status == ConnectionResult.SUCCESS) {
            if (payload?.closedVersionButtonText.isNullOrEmpty().not()) {
                StoreLauncher.openStore(this, payload?.closedVersionExternalUrlForAndroid!!)
            } else {
                UiHelper.openLinkWithFallback(
                    this,
                    payload?.androidStoreDeepLink,
                    payload?.androidStoreUrl
                )
            }
        } else if (HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(this) == ConnectionResult.SUCCESS
        ) {
            if (payload?.closedVersionButtonText.isNullOrEmpty().not()) {
                StoreLauncher.openStore(this, payload?.closedVersionExternalUrlForHuawei!!)
            } else {
                UiHelper.openLink(
                    this,
                    payload?.huaweiStoreDeepLink,
                    payload?.huaweiStoreUrl
                )
            }
        }
    }

    fun navigateNext() {
        // Returns early when a deeplink has already taken over.
        if (viewModel.isSplashHandled) return

        // isShowOnBoarding becomes true once onboarding has been shown, so this branch covers
        // every later launch. A logged-in user gets a token refresh whose result arrives through
        // shouldShowMaintenance; otherwise registration opens with the intent data forwarded.
        if (preferenceHelper.isShowOnBoarding) {
            if (preferenceHelper.isUserLoggedIn()) {
                viewModel.viewModelScope.launch {
                    viewModel.refreshToken()
                }
            } else {
                NavigatorBuilder(this, OtpRegisterActivity::class.java)
                    .apply {
                        data = this@SplashActivity.intent.data
                        finishCurrent = true
                    }.build()
                    .navigate()
            }

            // Logged for both the token-refresh and the registration paths.
            AnalyticsTracker.logEvent("open_app", null, null)
        } else {
            AnalyticsTracker.logEvent("first_open_app", null, null)
            NavigatorBuilder(this, OnBoardingActivity::class.java)
                .apply {
                    data = this@SplashActivity.intent.data
                    finishCurrent = true
                }.build()
                .navigate()

            // Set after navigating, so the next launch takes the returning-user branch.
            preferenceHelper.isShowOnBoarding = true
        }
    }

    companion object {
        /**
         * Exit status passed to exitProcess when the dual-app popup is confirmed.
         */
        private const val NO_FLAGS = 0
    }

    override fun onResume() {
        super.onResume()

        // Reports the screen name on every resume, including returns to this screen.
        analytics.setScreen("splash", this)
    }
}
