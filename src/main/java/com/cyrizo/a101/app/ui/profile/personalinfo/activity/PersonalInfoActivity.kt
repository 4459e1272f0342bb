/*
 * Lets the user view and edit personal account details and start account deletion. setupBinding
 * attaches handler classes to the view model's LiveData, sets the gender listener and then calls
 * getAccount. An update click clears field errors and validates the three inputs into the view
 * model's fields. It calls putAccount only when all three pass.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.PersonalInfoBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel
import java.util.Date
import java.util.Locale
import base.BaseBindingActivity as BasePersonalActivity
import personalinfo.DeleteAccountResultHandler
import personalinfo.GenderCheckedChangeListener
import personalinfo.PopulateFieldsHandler
import personalinfo.SaveResultHandler
import personalinfo.UpdateSuccessHandler
import app.dialog.DrawableUtils
import app.dialog.PhoneFormatter
import app.dialog.UiHelper

class PersonalInfoActivity : BasePersonalActivity<PersonalInfoBinding>(R.layout.activity_personal_info) {

    override val viewModel: PersonalInfoViewModel by viewModels()

    var openedAt: Date = Date()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Every field is checked even after one fails, so all invalid inputs show errors at once.
     * Valid values are written to the view model even when the form as a whole fails.
     */
    fun validateForm(): Boolean {
        var isValid = true

        // Check email
        if (dataBinding.nameInput.text.isNotEmpty()) {
            // Here nameInput holds the email: its text is checked with isValidEmail and stored in
            // viewModel.email.
            if (PhoneFormatter.isValidEmail(dataBinding.nameInput.text)) {
                // Email is stored lowercased with the root locale.
                viewModel.email.set(dataBinding.nameInput.text.lowercase(Locale.ROOT))
            } else {
                isValid = false
                dataBinding.nameInput.showError()
            }
        } else {
            isValid = false
            dataBinding.nameInput.showError()
        }

        // Check name
        if (dataBinding.emailInput.text.isNotEmpty() && dataBinding.emailInput.text.length > 1) {
            viewModel.firstName.set(dataBinding.emailInput.text)
        } else {
            isValid = false
            dataBinding.emailInput.setError(DrawableUtils.getString(this, R.string.register_complete_name_error))
        }

        // Check surname
        if (dataBinding.phoneInput.text.isNotEmpty() && dataBinding.phoneInput.text.length > 1) {
            viewModel.lastName.set(dataBinding.phoneInput.text)
        } else {
            isValid = false
            dataBinding.phoneInput.setError(DrawableUtils.getString(this, R.string.register_complete_name_error))
        }

        return isValid
    }

    fun onDeleteAccountClick(v: View) {
        viewModel.checkRemovedAccount()
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported to analytics on every resume, not only on creation.
        analyticsHelper.setScreen("kisiselBilgilerim", this)
    }

    fun onUpdateClick(v: View) {
        // Errors are cleared first so fields that are now valid lose their earlier error marks.
        dataBinding.nameInput.clearError()
        dataBinding.emailInput.clearError()
        dataBinding.phoneInput.clearError()

        if (validateForm()) {
            viewModel.putAccount()
        }
    }

    override fun setupBinding() {
        dataBinding.apply {
            viewModel = this@PersonalInfoActivity.viewModel

        }
        UiHelper.setTransparentStatusBar(this)
        // Each LiveData gets its own handler object, constructed with this activity.
        viewModel.accountResponse.observe(this, Observer(PopulateFieldsHandler(this)))
        viewModel.accountResponseEvent.observe(this, Observer(UpdateSuccessHandler(this)))
        viewModel.formValid.observe(this, Observer(SaveResultHandler(this)))
        viewModel.messageEvent.observe(this, Observer(DeleteAccountResultHandler(this)))

        dataBinding.genderGroup.setOnCheckedChangeListener(GenderCheckedChangeListener(this))
        // The account is requested only after the observers and the gender listener are set up.
        viewModel.getAccount()
    }
}
