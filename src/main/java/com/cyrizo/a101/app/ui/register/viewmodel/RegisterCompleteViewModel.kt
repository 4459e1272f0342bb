/*
 * Backs the account-completion form: three text inputs and five consent flags live in fields, and
 * each input handler stores its text and recomputes isSubmitEnabled. sendResultToServer launches
 * the registerflow putAccount extension in viewModelScope. The readable names below are aliases
 * over the same backing fields, so both names see one state.
 */
package com.cyrizo.a101.app.ui.register.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import registerflow.putAccount
import app.register.usecase.PutAccountUseCaseFactory as RegisterCompleteRepository
import app.survey2.SurveyRepository
import app.ui.SingleEventLiveData
import app.dialog.PhoneFormatter
import analytics.FirebaseAnalyticsHelper as AnalyticsHelper
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.ui.register.model.AccountResponsePayload
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import base.BaseViewModel
import javax.inject.Inject

class RegisterCompleteViewModel @Inject constructor(
    val registerCompleteRepository: RegisterCompleteRepository,
    val surveyRepository: SurveyRepository,
    var preferenceHelper: PreferenceHelperImp,
    val analytics: AnalyticsHelper,
) : BaseViewModel() {


    var accountResponse = ObservableField<AccountResponsePayload>()
    @JvmField var flagOne : Boolean = false
    var firstInput = ObservableField<String>()
    @JvmField var flagTwo : Boolean = false
    var secondInput = ObservableField<String>()
    @JvmField var flagFour : Boolean = false
    var fieldFourInput = ObservableField<String>()
    @JvmField var flagThree : Boolean = false
    var thirdInput = ObservableField<String>()
    @JvmField var flagFive : Boolean = false
    var fieldFiveInput = ObservableField<String>()
    var surveyResult: MutableLiveData<Pair<Boolean, SurveyResponse?>> = MutableLiveData()
    @JvmField var navigationEvent = SingleEventLiveData<Boolean>()

    var isSubmitEnabled = MutableLiveData<Boolean>(false)
    val putAccountFailed = MutableLiveData<Boolean>()
    var birthDateText = ObservableField<String?>()
    val birthDate = MutableLiveData<Long?>()

    // The form's fields and consents under the names the screen uses: the texts, the marketing
    // consents (e-mail, SMS, call), the membership terms and the TOM consent, in request order.
    val name get() = firstInput
    val surname get() = secondInput
    val email get() = thirdInput
    /**
     * Delegating to this::flagOne makes emailPermission a live view of that field, so setting
     * either one changes both.
     */
    var emailPermission by this::flagOne
    var smsPermission by this::flagTwo
    var callPermission by this::flagThree
    var membershipPermission by this::flagFour
    /**
     * membershipPermission and termsAccepted both delegate to flagFour, so they always hold the
     * same value.
     */
    var termsAccepted by this::flagFour
    var tomPermission by this::flagFive
    val analyticsHelper get() = analytics

    /** Saves the form: PUT account, then the survey invitation or home. */
    fun sendResultToServer() {
        // putAccount runs as a child of viewModelScope, so it is cancelled if the view model is
        // cleared mid-request. Repeated taps start separate requests.
        viewModelScope.launch { putAccount() }
    }

    // Input değişikliklerini bildiren fonksiyon
    @JvmField var onFirstInputChanged: (String) -> Unit = { newText ->
        firstInput.set(newText)
        updateSubmitState()
    }

    /**
     * Like the first-input handler, it stores the text and then recomputes the button. Because
     * these handlers are vars, replacing one also skips that recompute.
     */
    @JvmField var onSecondInputChanged: (String) -> Unit = { newText ->
        secondInput.set(newText)
        updateSubmitState()
    }

    @JvmField var onThirdInputChanged: (String) -> Unit = { newText ->
        thirdInput.set(newText)
        updateSubmitState()
    }



    // Buton aktiflik durumunu güncelleme
    private fun updateSubmitState() {
        // Name and surname each need at least two characters: "A" fails and "Al" passes. The
        // isNullOrEmpty check runs first, so the !! is only reached on a non-null value.
        val isNameValid = !firstInput.get().isNullOrEmpty() && firstInput.get()?.length!! > 1
        val isSurnameValid = !secondInput.get().isNullOrEmpty() && secondInput.get()?.length!! > 1
        val phone = thirdInput.get()
        // The third input, also exposed as email, must be non-empty and accepted by
        // PhoneFormatter.isValid.
        val isPhoneValid = phone.isNullOrEmpty().not() && PhoneFormatter.isValid(phone)
        // postValue updates isSubmitEnabled asynchronously, so a read right after a change can
        // still return the previous value.
        isSubmitEnabled.postValue(isNameValid && isSurnameValid && isPhoneValid)
    }

}
