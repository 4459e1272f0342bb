/*
 * Sends the phone number and SMS code for registration and feeds each result state into
 * OtpRegisterCollector, which drives loading, registerSmsResult and errors on this class.
 */
package com.cyrizo.a101.app.ui.register.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.register.usecase.RegisterSmsUseCaseFactory as OtpRegisterRepository
import app.register.usecase.RegisterSmsUseCase
import account.RegisterSmsRequest
import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import app.dialog.PhoneFormatter
import base.BaseViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

class OtpRegisterViewModel @Inject constructor(
    val otpRegisterRepository: OtpRegisterRepository,
) : BaseViewModel() {

    @JvmField var loading = ObservableField(true)
    val registerSmsResult = MutableLiveData<RegisterSmsResponse>()
    val isEmpty = MutableLiveData<Boolean>(true)


    fun registerSms(phoneNumber: String, code: String) {
        viewModelScope.launch {
            // A fresh use case is built per call, with the phone number normalised by
            // PhoneFormatter. Collecting inside viewModelScope cancels the request when the view
            // model is cleared, and two quick calls run two collections side by side.
            RegisterSmsUseCase(otpRegisterRepository, request = RegisterSmsRequest(phoneNumber = PhoneFormatter.format(phoneNumber), smsCode = code)).execute()
                .collect(OtpRegisterCollector(this@OtpRegisterViewModel)
                )
        }
    }
}
