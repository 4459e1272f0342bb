/*
 * Drives the SMS code check: confirmSmsToken sends the formatted number and code and hands each
 * result to VerifyNumberCollector, which stores tokens and loads the account through this class's
 * fields. reSendCodeSms and getSurveyRate start registerflow helpers in viewModelScope.
 */
package com.cyrizo.a101.app.ui.register.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.register.usecase.ConfirmSmsTokenUseCase
import app.register.usecase.UserUseCaseFactory as VerifyNumberRepository
import account.ConfirmSmsTokenRequest
import app.dialog.PhoneFormatter
import analytics.FirebaseAnalyticsHelper as AnalyticsHelper
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import base.BaseViewModel
import kotlinx.coroutines.launch
import registerflow.RegisterSmsCoroutine
import registerflow.getSurveyRate as loadSurveyRate
import javax.inject.Inject

class VerifyNumberViewModel @Inject constructor(
    var preferenceHelper: PreferenceHelperImp,
    val verifyNumberRepository: VerifyNumberRepository,
    val analytics: AnalyticsHelper,
) : BaseViewModel() {

    var resendTimer = MutableLiveData<Long>(0)
    /**
     * Starts empty. The collector reads it with !! on success and hashes it, so it must hold the
     * number the code was sent to.
     */
    var phoneNumber = MutableLiveData<String>("")
    var accountResponse = MutableLiveData<AccountResponse>()
    var showError = MutableLiveData<Boolean>()
    /**
     * Has no initial value, so confirmSmsToken throws inside its coroutine if this is still unset
     * when it is called.
     */
    var smsCode = MutableLiveData<String>()
    val registerSmsResponse = MutableLiveData<RegisterSmsResponse>()
    var retryCount = MutableLiveData<Int>()
    val surveyRate = MutableLiveData<Int?>()
    /**
     * Exposes verifyNumberRepository under a second name; both return the same instance.
     */
    val accountUseCaseFactory get() = verifyNumberRepository

    /** Loads how much of the survey the customer has answered; under 100 the survey opens. */
    fun getSurveyRate() {
        viewModelScope.launch { loadSurveyRate() }
    }

    /** Sends the code SMS again, which restarts the countdown. */
    fun reSendCodeSms(phoneNumber: String, code: String) {
        viewModelScope.launch { RegisterSmsCoroutine(this@VerifyNumberViewModel, phoneNumber, code).invoke() }
    }

    fun confirmSmsToken() {
        viewModelScope.launch {
            // A new use case is built per call. The phone number and code are read once, when the
            // coroutine starts, so later edits do not change a request already in flight.
            ConfirmSmsTokenUseCase(
                verifyNumberRepository,
                smsToken = ConfirmSmsTokenRequest(
                    phoneNumber = PhoneFormatter.format(phoneNumber.value!!),
                    smsCode = smsCode.value!!
                )
            ).execute().collect(
                VerifyNumberCollector(this@VerifyNumberViewModel)
            )
        }
    }
}
