/*
 * Backs the personal-info form. The name and email fields are observables updated by callback
 * lambdas, and each update re-validates the form and emits the result on formValid. Fetching,
 * updating and checking removed accounts each launch an imported suspend call in viewModelScope.
 * Server results come back through accountResponse and the single-event fields.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.cyrizo.a101.app.data.service.model.FriendlyMessage
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.SingleEventLiveData
import account.AccountRepository
import app.dialog.PhoneFormatter
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.profile.coroutines.PersonalInfoCheckRemovedAccount.checkRemovedAccountExist
import app.profile.coroutines.PersonalInfoGetAccount.getAccount as fetchAccount
import app.profile.coroutines.PersonalInfoPutAccount.putAccount as sendAccount

@HiltViewModel
class PersonalInfoViewModel @Inject constructor(val repository: AccountRepository) : BaseViewModel() {

    var accountResponse = MutableLiveData<AccountResponse>()

    var title = ObservableField<String>()

    var firstName = ObservableField<String>()

    var lastName = ObservableField<String>()

    var email = ObservableField<String>()

    var phone = ObservableField<String>()

    var accountResponseEvent = SingleEventLiveData<AccountResponse>()
    var messageEvent = SingleEventLiveData<FriendlyMessage>()
    /**
     * Emitted only after a name or email callback runs. Changes to title or phone do not
     * re-validate.
     */
    var formValid = SingleEventLiveData<Boolean>()

    /** The birth date as "yyyy-MM-dd", shown on the form; the update does not send it. */
    var birthDate = MutableLiveData<String?>()

    fun getAccount() {
        viewModelScope.launch { fetchAccount() }
    }

    fun putAccount() {
        viewModelScope.launch { sendAccount() }
    }

    fun checkRemovedAccount() {
        viewModelScope.launch { checkRemovedAccountExist() }
    }

    /**
     * Held as fields so bindings can pass them as callbacks. Each one stores its value before
     * validating, so validateForm reads the new text.
     */
    @JvmField var onFirstNameChanged = { firstName: String ->
        this.firstName.set(firstName)
        validateForm(this)
    }

    @JvmField var onLastNameChanged = { lastName: String ->
        this.lastName.set(lastName)
        validateForm(this)
    }

    @JvmField var onEmailChanged = { email: String ->
        this.email.set(email)
        validateForm(this)
    }

    /**
     * Reads the three fields from the given model rather than from this instance.
     */
    private fun validateForm(model: PersonalInfoViewModel) {
        val firstname = model.firstName.get()
        val lastname = model.lastName.get()
        val email = model.email.get()
        // A name needs at least two characters: "A" fails and "Al" passes. A null value fails
        // through the == true check.
        val isValidName = firstname?.isNotEmpty() == true && firstname.length > 1
        val isValidSurname = lastname?.isNotEmpty() == true && lastname.length > 1
        // A null or empty email fails before PhoneFormatter.isValidEmail is called.
        val isValidEmail = email?.isNotEmpty() == true && PhoneFormatter.isValidEmail(email)
        model.formValid.setValue(isValidName && isValidSurname && isValidEmail)
    }
}
