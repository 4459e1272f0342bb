package com.cyrizo.a101.app.ui.register.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.register.usecase.ConfirmSmsTokenUseCase
import repository.VerifyNumberRepository
import account.ConfirmSmsTokenRequest
import app.dialog.PhoneFormatter
import analytics.FirebaseAnalyticsHelper as AnalyticsHelper
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import base.BaseViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

class VerifyNumberViewModel @Inject constructor(
    var preferenceHelper: PreferenceHelperImp,
    val verifyNumberRepository: VerifyNumberRepository,
    val analytics: AnalyticsHelper,
) : BaseViewModel() {

    /**
     * Starts at zero and phoneNumber starts empty, so observers get a value before any request.
     */
    var resendTimer = MutableLiveData<Long>(0)
    var phoneNumber = MutableLiveData<String>("")
    var accountResponse = MutableLiveData<AccountResponse>()
    var showError = MutableLiveData<Boolean>()
    var smsCode = ObservableField<String>()
    val registerSmsResponse = MutableLiveData<RegisterSmsResponse>()
    var retryCount = MutableLiveData<Int>()

    /**
     * Both the phone number and smsCode must be set before calling, or the !! throws inside the
     * coroutine.
     */
    fun confirmSmsToken() {
        viewModelScope.launch {
            ConfirmSmsTokenUseCase(
                verifyNumberRepository,
                request = ConfirmSmsTokenRequest(
                    phoneNumber = PhoneFormatter.format(phoneNumber.value!!),
                    smsCode = smsCode.get()!!
                )
            )().collect(
                VerifyNumberCollector(this@VerifyNumberViewModel)
            )
        }
    }
}
