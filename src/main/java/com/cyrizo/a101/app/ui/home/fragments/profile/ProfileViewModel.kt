package com.cyrizo.a101.app.ui.home.fragments.profile

import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import base.BaseViewModel
import javax.inject.Inject
import app.ui.SingleEventLiveData
import app.ui.profile.ProfileRepository

/**
 * preferenceHelper is a public var, so callers can replace it after injection.
 */
class ProfileViewModel @Inject constructor(
    var preferenceHelper: PreferenceHelperImp,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {
    /**
     * SingleEventLiveData is used for loading so each change is delivered as a one-shot event.
     */
    var loading: SingleEventLiveData<Boolean> = SingleEventLiveData()
    private val bindingList = ArrayList<Any?>()

}
