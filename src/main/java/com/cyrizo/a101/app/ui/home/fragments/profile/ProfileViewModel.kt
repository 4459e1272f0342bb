/*
 * Holds profile-screen state for data binding and starts profile image removal on the view model's
 * coroutine scope, passing itself to a top-level function in app.ui.profile that works with its
 * fields.
 */
package com.cyrizo.a101.app.ui.home.fragments.profile

import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import base.BaseViewModel
import javax.inject.Inject
import app.ui.SingleEventLiveData
import app.ui.profile.ProfileRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    var preferenceHelper: PreferenceHelperImp,
    val profileRepository: ProfileRepository,
) : BaseViewModel() {
    var loading: SingleEventLiveData<Boolean> = SingleEventLiveData()
    private val bindingList = ArrayList<Any?>()

    fun removeProfileImage() {
        viewModelScope.launch { app.ui.profile.removeProfileImage(this@ProfileViewModel) }
    }

}
