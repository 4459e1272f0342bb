/*
 * Runs the phone entry step of registration. The user types a masked number, btnOtp unmasks it and
 * asks OtpRegisterViewModel to send an SMS, and each result from registerSmsResult goes to
 * SmsResponseToVerifyLambda. setupBinding wires the field's watchers, the editor action, the
 * keyboard padding and a continue-without-registering link. The activity registers with
 * ServiceHolder in setupBinding and unregisters in onDestroy, so onNetworkLostEvent gets events
 * only between those two calls.
 */
package com.cyrizo.a101.app.ui.register.activity

import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.BaseViewModel
import com.squareup.otto.Subscribe
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.NetworkLostActivity
import com.cyrizo.a101.app.ui.common.components.edittext.A101EditText
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.register.viewmodel.OtpRegisterViewModel
import com.cyrizo.a101.app.utils.AppLocale
import com.cyrizo.a101.app.utils.deeplink.DeeplinkProvider
import com.cyrizo.a101.app.utils.phoneinputmask.MaskedTextChangedListener
import app.ui.ServiceHolder
import app.ui.binding.OtpRegisterBinding
import helper.OtpTextWatcher
import app.dialog.PhoneFormatter
import app.dialog.UiHelper
import app.dialog.ViewUtils
import inputmask.AffinityCalculationStrategy
import navigation.Navigator
import base.BaseBindingActivity as BaseActivity
import otp.OtpEditorActionListener
import yn.OtpTextWatcherLambda
import yn.PhoneMaskValueListener
import yn.SmsResponseToVerifyLambda
import analytics.AnalyticsTracker

class OtpRegisterActivity :
    BaseActivity<OtpRegisterBinding>(R.layout.activity_otp_register) {

    override val viewModel: OtpRegisterViewModel by viewModels()

    fun getOtpViewModel(): OtpRegisterViewModel {
        return viewModel
    }


    override fun onResume() {
        super.onResume()
        analytics.setScreen("telefonGiris", this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun btnOtp(view: View?) {
        // Unmasks the field text through PhoneFormatter and trims it. The result goes to
        // registerSms with the fixed +90 prefix, and a null result sends nothing.
        val verificationCode = PhoneFormatter.unmask(this.dataBinding.etOtp.text.toString()).trim()
        val countryCodeWithPlus = "+90"
        verificationCode?.let { getOtpViewModel().registerSms(it, countryCodeWithPlus) }
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceHolder.getInstance()!!.unregister(this)
    }

    @Subscribe
    fun onNetworkLostEvent(emptyEvent: A101App.EmptyEvent?) {
        emptyEvent?.let {
            Navigator.NavigatorBuilder(
                this@OtpRegisterActivity,
                NetworkLostActivity::class.java
            ).build().navigate()
        }
    }

    override fun setupBinding() {

        // Pairs with the unregister in onDestroy.
        ServiceHolder.getInstance()!!.register(this)

        dataBinding.vm = getOtpViewModel()

        //set status bar transparent
        UiHelper.setTransparentStatusBar(this)

        this.intent.data?.let {
            // Handles a deep link only when the launching intent carries data.
            DeeplinkProvider.getInstance()?.run(this, this.intent, preferenceHelper)
        }

        val smsResultHandler = SmsResponseToVerifyLambda(this)
        // Each result is handed to a SmsResponseToVerifyLambda built with this activity.
        getOtpViewModel().registerSmsResult.observe(this) { smsResultHandler(it) }

        dataBinding.etOtp.apply {

            requestFocus()
            // Requests a numeric keyboard with the number-password variation.
            setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
            transformationMethod = A101EditText.PassThroughTransformation()
            isSuggestionsEnabled()
            addTextChangedListener(OtpTextWatcher(OtpTextWatcherLambda(this@OtpRegisterActivity)))

            setOnEditorActionListener(OtpEditorActionListener(this@OtpRegisterActivity))

        }

        val phoneMask = "[000] [000] [00] [00]"
        val phoneMask2 = "[000] [000] [00] [00]"
        // The primary mask and its only affine mask share the same ten-digit layout, matched by
        // PREFIX affinity, so typed 5551234567 is shown as 555 123 45 67.
        val listener = MaskedTextChangedListener(
            phoneMask,
            mutableListOf<String>().apply {
                add(phoneMask2)
            },
            emptyList(),
            AffinityCalculationStrategy.PREFIX,
            true,
            false,
            dataBinding.etOtp,
            null,
            PhoneMaskValueListener(),
        )

        // This listener is added after OtpTextWatcher, so both see each edit. The same listener
        // also handles focus changes for the field.
        dataBinding.etOtp.addTextChangedListener(listener)
        dataBinding.etOtp.onFocusChangeListener = listener

        listener.hintEnabled = true

        // keep the content above the keyboard
        dataBinding.svContent?.let { fl ->
            ViewCompat.setOnApplyWindowInsetsListener(
                fl
            ) { v, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                // Bottom padding follows the keyboard height: it is 0 when the keyboard is hidden
                // and 800 when an 800-pixel keyboard is open. This keeps svContent's content above
                // the keyboard.
                fl.setPadding(fl.paddingLeft, fl.paddingTop, fl.paddingRight, imeInsets.bottom)
                // The insets are returned unconsumed so other views still receive them.
                insets
            }
        }

        // continue to home without registering
        ViewUtils.setOnClick(dataBinding.tvContinueHome) {
            // Logs the skip, stores logged-out mode, then opens HomeActivity with clearTask set.
            AnalyticsTracker.logEvent("click_nonregister", null, null)
            preferenceHelper.setCurrentUserLoggedInMode(
                AppLocale.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT)
            Navigator.NavigatorBuilder(this, HomeActivity::class.java).apply {
                this.clearTask = true
            }.build().navigate()
        }
    }


}
