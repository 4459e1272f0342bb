/*
 * Holds the splash screen's shared state: one-shot events for update results, readiness and the
 * outcome after the token refresh, plus two flags. The activity observes the events and reads
 * loggedInState and isSplashHandled directly when it decides where to go.
 */
package com.cyrizo.a101.app.ui.splash

import base.BaseViewModel
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.ui.common.components.updates.models.CheckUpdateResponse
import app.ui.SingleEventLiveData
import app.splash.flow.AuthRepository
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    var preferenceHelper: PreferenceHelperImp,
    var splashRepository: AuthRepository
) : BaseViewModel() {

    /**
     * Null means unknown, which makes the activity skip the dual-app check after a short delay.
     */
    var loggedInState: Boolean? = null

    val shouldShowMaintenance = SingleEventLiveData<Boolean>()
    val updateCheckResult = SingleEventLiveData<CheckUpdateResponse>()
    val forceUpdateResult = SingleEventLiveData<CheckUpdateResponse>()

    val isDeeplinkReady: SingleEventLiveData<Boolean> = SingleEventLiveData()
    val isOnboardingReady: SingleEventLiveData<Boolean> = SingleEventLiveData()

    /**
     * Set once a deeplink has taken over; navigateNext then does nothing.
     */
    var isSplashHandled = false

    /** Sets shouldShowMaintenance at once, where the collectors post it. */
    fun showMaintenance(show: Boolean) {
        shouldShowMaintenance.value = show
    }
}
