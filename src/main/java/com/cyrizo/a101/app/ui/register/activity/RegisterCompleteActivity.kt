/*
 * Collects and validates the profile a user completes at the end of registration, and links each
 * consent text to its contract screen. setupBinding prefills the name, surname, email, birth date,
 * gender and permission flags from the account response in the launching intent's extras. It also
 * wires the clickable contract phrases and the birth-date picker, and observes the view model's
 * survey and navigation events. onDoneClick checks the inputs, copies the valid ones into the view
 * model and sends them only when all pass. The activity registers with the ServiceHolder event bus
 * in setupBinding and unregisters in onDestroy so that onNetworkLostEvent can receive events in
 * between.
 */
package com.cyrizo.a101.app.ui.register.activity

import android.view.View
import androidx.activity.viewModels
import base.BaseBindingActivity as BaseMarketActivity
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.NetworkLostActivity
import com.cyrizo.a101.app.ui.register.viewmodel.RegisterCompleteViewModel
import com.cyrizo.a101.app.utils.AppLocale
import com.cyrizo.a101.app.utils.Constants
import base.BaseViewModel
import app.ui.binding.RegisterCompleteBinding
import com.squareup.otto.Subscribe
import app.ui.ServiceHolder
import app.dialog.PhoneFormatter
import app.dialog.format
import app.dialog.getString
import app.dialog.gone
import app.dialog.showDatePicker
import app.dialog.setColorAndTypeface
import app.dialog.setTransparentStatusBar
import listener.TermsCheckedListener
import androidx.core.os.bundleOf
import com.cyrizo.a101.app.utils.ContractContent
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import yn.CompleteDateLambda
import yn.RegisterCompleteRefreshAction
import yn.SurveyOrHomeNavigationLambda
import navigation.Navigator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RegisterCompleteActivity :
    BaseMarketActivity<RegisterCompleteBinding>(R.layout.activity_register_complete) {
    companion object {
        const val NO_FLAGS: Int = 0
    }

    override val viewModel: RegisterCompleteViewModel by viewModels()

    fun provideViewModel(): BaseViewModel = viewModel
    /**
     * Starts as the current moment and is replaced by the parsed server birth date when one
     * exists; the date picker receives it as its initial date.
     */
    var birthDate: Date = Date()

    override fun onDestroy() {
        super.onDestroy()
        // Creates the holder if it is missing so the non-null assertion below cannot fail, even if
        // setupBinding never ran.
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder().BaseServiceBinder()
        }
        ServiceHolder.instance!!.unregister(this)
    }

    override fun setupBinding() {
        // Registering here is what lets the @Subscribe method onNetworkLostEvent receive posted
        // events until onDestroy unregisters.
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder().BaseServiceBinder()
        }
        ServiceHolder.instance!!.register(this)
        dataBinding.viewModel = viewModel
        setTransparentStatusBar(this)
        dataBinding.termsCheckBox.setOnCheckedChangeListener(TermsCheckedListener(this))
        val terms = getString(R.string.register_complete_membership_contract)
        val acknowledge = getString(R.string.register_complete_acquiescence_text)
        dataBinding.tvLinkText.text =
            getString(R.string.register_complete_terms_of_use, terms, acknowledge)
        // Each pair joins a phrase already placed in the text by the format string to a lambda
        // that opens a contract: the terms phrase opens the membership agreement and the
        // acknowledgement phrase opens the clarification text.
        dataBinding.tvLinkText.setColorAndTypeface(
            R.color.turquoise,
            R.font.tt_fors_regular,
            *arrayOf(
                terms to {
                    contract(Constants.ConsentType.MEMBERSHIP_AGREEMENT)
                },
                acknowledge to {
                    contract(Constants.ConsentType.CLARIFICATION_TEXT)
                }
            )
        )

        val here = getString(R.string.register_complete_here)
        dataBinding.tvLinks.text = getString(R.string.register_complete_clarification_text_click, here)
        dataBinding.tvLinks.setColorAndTypeface(
            R.color.turquoise,
            R.font.tt_fors_regular,
            *arrayOf(
                here to {
                    contract(Constants.ConsentType.CLARIFICATION_TEXT)
                }
            )
        )

        // The approval phrase opens the same clarification text as the "here" link above.
        val permission = getString(R.string.register_complete_approval)
        dataBinding.tvPermissions.text = getString(R.string.register_complete_approval_text, permission)

        dataBinding.tvPermissions.setColorAndTypeface(
            R.color.turquoise,
            R.font.tt_fors_regular,
            *arrayOf(
                permission to {
                    contract(Constants.ConsentType.CLARIFICATION_TEXT)
                }
            )
        )
        val tom = getString(R.string.register_complete_tom)
        dataBinding.cbTomPermission.text = getString(R.string.register_complete_tom_text, tom)
        dataBinding.cbTomPermission.setColorAndTypeface(
            R.color.turquoise,
            R.font.tt_fors_regular,
            *arrayOf(
                tom to {
                    contract(Constants.ConsentType.EXPLICIT_CONSENT_TEXT)
                }
            )
        )

        // The cast is unchecked, so the observed value must really be a Pair of Boolean and
        // SurveyResponse for the navigation lambda to use it.
        viewModel.surveyResult.observe(this) {
            @Suppress("UNCHECKED_CAST")
            SurveyOrHomeNavigationLambda(this)(it as Pair<Boolean, SurveyResponse>)
        }

        // The event's value is ignored; every emission opens the membership agreement.
        viewModel.navigationEvent.observe(this) {
            contract(Constants.ConsentType.MEMBERSHIP_AGREEMENT)
        }
        intent?.apply {
            viewModel.accountResponse.set(extras?.getParcelable("ARG_ACCOUNT_RESPONSE"))
            // Each flag becomes true only when the field is exactly true; a missing response or a
            // null field gives false.
            viewModel.emailPermission = viewModel.accountResponse.get()?.emailPermission == true
            viewModel.smsPermission = viewModel.accountResponse.get()?.smsPermission == true
            viewModel.callPermission = viewModel.accountResponse.get()?.callPermission == true
            viewModel.membershipPermission = viewModel.accountResponse.get()?.membershipPermission == true
            viewModel.tomPermission = viewModel.accountResponse.get()?.tomPermission == true
            viewModel.birthDateText.set(viewModel.accountResponse.get()?.birthDate)
            viewModel.accountResponse.get()?.let { response ->
                if (!response.name.isNullOrEmpty()) {
                    dataBinding.nameInput.setText(PhoneFormatter.formatName(response.name).trim())
                }
                if (!response.surname.isNullOrEmpty()) {
                    dataBinding.surnameInput.setText(PhoneFormatter.formatName(response.surname).trim())
                }
                if (!response.email.isNullOrEmpty()) {
                    // Locale.ROOT keeps lowercasing independent of the device language, so
                    // locale-specific letter rules do not change the address.
                    dataBinding.emailInput.setText(response.email.lowercase(Locale.ROOT))
                }
                if (!response.birthDate.isNullOrEmpty()) {
                    // A value such as "1990-05-17T00:00:00" parses to a Date that is shown in the
                    // app's format; a string that does not match the pattern at its start makes
                    // parse throw ParseException.
                    val date = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        AppLocale.locale
                    ).parse(response.birthDate)
                    dataBinding.tvDate.text = date?.format()
                    birthDate = date
                }
                if (!response.gender.isNullOrEmpty()) {
                    // Any gender value other than the two known ones leaves both radio buttons
                    // unchecked.
                    if (response.gender == AppLocale.Gender.MALE.value()) {
                        dataBinding.maleRadio.isChecked = true
                    } else if (response.gender == AppLocale.Gender.FEMALE.value()) {
                        dataBinding.femaleRadio.isChecked = true
                    }
                }

                // all three permissions already granted: hide the permission section
                if (response.smsPermission == true && response.emailPermission == true && response.callPermission == true) {
                    dataBinding.clPermissions.gone()
                }
            }
            // latest selectable birth date is 13 years ago
            val calendar = Calendar.getInstance()
            // Subtracting 13 years from the current time gives the picker's upper bound, the same
            // calendar day 13 years back.
            calendar.add(Calendar.YEAR, -13)
            dataBinding.tvDate.showDatePicker(
                this@RegisterCompleteActivity,
                "dd/MM/yyyy",
                calendar.time,
                birthDate,
                CompleteDateLambda(this@RegisterCompleteActivity),
                RegisterCompleteRefreshAction(this@RegisterCompleteActivity)
            )
        }
    }

    /** Opens the text of the given contract. */
    fun contract(type: ContractContent) {
        // The extra key matches the one ShowContractActivity reads with getSerializable to choose
        // the contract to load.
        Navigator.NavigatorBuilder(this, ShowContractActivity::class.java)
            .setExtras(bundleOf("ARG_CONTRACT_TYPE" to type)).build().navigate()
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.setScreen("kullaniciUyelik", this)
    }

    fun onDoneClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Clearing the error state first removes error marks from an earlier attempt before the
        // fields are checked again.
        dataBinding.emailInput.resetBackground()
        dataBinding.nameInput.resetBackground()
        dataBinding.surnameInput.resetBackground()
        // Every field is checked even after one fails, so all invalid fields get marked together,
        // and a value reaches the view model only when its own check passes.
        val correctEmail = dataBinding.emailInput.text.run {
            isNotEmpty() && PhoneFormatter.isValidEmail(this)
        }
        if (correctEmail) {
            viewModel.email.set(dataBinding.emailInput.text.lowercase(Locale.ROOT))
        } else {
            // An empty email and a malformed one get different error messages.
            if (dataBinding.emailInput.text.isEmpty()) {
                dataBinding.emailInput.setForceError(getString(this, R.string.register_complete_email_empty_error))
            } else {
                dataBinding.emailInput.setForceError(getString(this, R.string.register_complete_email_error))
            }
        }
        val correctName = dataBinding.nameInput.text.run {
            // At least two characters are needed: "A" fails and "Al" passes; spaces count toward
            // the length.
            isNotEmpty() && length > 1
        }
        if (correctName) {
            viewModel.name.set(dataBinding.nameInput.text)
        } else {
            dataBinding.nameInput.setForceError(getString(this, R.string.register_complete_name_error))
        }
        val correctSurname = dataBinding.surnameInput.text.run {
            isNotEmpty() && length > 1
        }
        if (correctSurname) {
            viewModel.surname.set(dataBinding.surnameInput.text)
        } else {
            dataBinding.surnameInput.setForceError(getString(this, R.string.register_complete_name_error))
        }
        // The chosen gender goes into the request's gender slot (fieldFourInput), which nothing else fills.
        if (dataBinding.maleRadio.isChecked) viewModel.fieldFourInput.set(AppLocale.Gender.MALE.value())
        // If neither radio is checked, fieldFourInput keeps whatever value it already held, and
        // gender does not block sending.
        if (dataBinding.femaleRadio.isChecked) viewModel.fieldFourInput.set(AppLocale.Gender.FEMALE.value())
        val correctAll = correctEmail && correctName && correctSurname
        // The server request is sent only when email, name and surname all pass.
        if (correctAll) {
            viewModel.sendResultToServer()
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onNetworkLostEvent(event: A101App.EmptyEvent?) {
        // A null event is ignored; any delivered event opens the network-lost screen.
        event?.let {
            Navigator.NavigatorBuilder(this, NetworkLostActivity::class.java).build().start()
        }
    }
}
