package com.cyrizo.a101.app.ui.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import javax.inject.Inject
import state.OnboardingState

class OnBoardingViewModel @Inject constructor(
) : BaseViewModel() {
    /**
     * Holds the full list of onboarding pages that the activity publishes and observes.
     */
    val pages: MutableLiveData<ArrayList<OnboardingState>> = MutableLiveData()
}
