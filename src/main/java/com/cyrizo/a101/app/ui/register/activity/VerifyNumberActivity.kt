/*
 * Runs the screen where the user confirms a phone number with a six-digit SMS code. setupBinding
 * registers on the event bus, reads the phone number and resend time from the launching intent,
 * sets up the PIN field and binds view-model LiveData to UI changes, then starts SMS user consent
 * and the resend countdown. A code is confirmed when the user submits it from the keyboard or the
 * verify button, or in onActivityResult, which takes the code from the SMS text. The SMS receiver
 * is registered in onStart and removed in onStop, so it listens only while the screen is visible.
 */
package com.cyrizo.a101.app.ui.register.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.dialog.dpToPx as viewDpToPx
import com.a101.plus.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.NetworkLostActivity
import com.cyrizo.a101.app.ui.common.components.edittext.A101EditText
import com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel
import com.cyrizo.a101.app.utils.receiver.SmsBroadcastReceiver
import base.BaseViewModel
import app.ui.ServiceHolder
import helper.OtpTextWatcher as TextWatcherWrapper
import app.dialog.DateUtils
import app.dialog.UiHelper
import app.dialog.hide
import app.dialog.applyInsetsWithPadding
import com.squareup.otto.Subscribe
import navigation.Navigator
import app.ui.binding.VerifyNumberBinding
import base.BaseBindingActivity as BaseActivity
import yn.EmptyActionModeCallback
import yn.SmsReceiverListener
import yn.AccountResponseLambda
import yn.OtpVerifiedNavigationLambda
import yn.PinInputLambda
import yn.ResendTimerLambda

    class VerifyNumberActivity : BaseActivity<VerifyNumberBinding>(R.layout.activity_verify_number) {

        private val verifyViewModel: VerifyNumberViewModel by viewModels()
        /**
         * onActivityResult compares results against this request code, and any result with another
         * code is ignored.
         */
        val smsRequestCode = 200

        /**
         * Kept so that onDestroy can cancel it; each startCountdown call replaces it.
         */
        var countDownTimer: CountDownTimer? = null
        /**
         * A new receiver is created in onStart and unregistered in onStop.
         */
        private var smsReceiver: SmsBroadcastReceiver? = null
        override val viewModel: VerifyNumberViewModel get() = verifyViewModel

        companion object {

            const val DEFAULT_FLAG = 0
        }

        override fun setupBinding() {
            // The bus holder is created here if it doesn't exist yet, so registering works on
            // either path; being registered lets onNetworkLostEvent receive events.
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = ServiceHolder().BaseServiceBinder()
            }
            ServiceHolder.instance!!.register(this)
            dataBinding.viewModel = verifyViewModel

            UiHelper.setTransparentStatusBar(this)
            dataBinding.scrollContainer?.let { nestedScrollView ->
                nestedScrollView.applyInsetsWithPadding()
            }

            // If OTP_TIME is missing the timer defaults to 60 s, which is stored as 60000 ms.
            intent?.let {
                // If the extra is missing, the phone number becomes an empty string rather than
                // null.
                verifyViewModel.phoneNumber.value = it.extras?.getString("PHONE_NUMBER") ?: ""

                // The extra holds seconds; the timer runs in milliseconds
                verifyViewModel.resendTimer.value = (it.extras?.getInt("OTP_TIME") ?: 60) * 1000L
            }

            with(dataBinding.pinView) {
                requestFocus()
                setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)

                transformationMethod = A101EditText.PassThroughTransformation()
                // When getScreenWidth is above 600 the cells are 48 dp wide with 8 dp spacing;
                // otherwise they are 42 dp with 4 dp.
                this.itemWidth = this.viewDpToPx(if (UiHelper.getScreenWidth() > 600) 48 else 42)
                this.itemSpacing = this.viewDpToPx(if (UiHelper.getScreenWidth() > 600) 8 else 4)
                // Limits input to six characters, the same length the watcher checks and
                // findSixDigitCode extracts.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                // Done, Next or the release of an Enter key submits the code like the verify
                // button does; any other action returns false so the default handling runs.
                setOnEditorActionListener { _, actionId, event ->
                    val isImeAction = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
                    val isEnterKey = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
                    if (isImeAction || isEnterKey) {
                        onVerifyButtonClick(this)
                        true
                    } else false
                }
                addTextChangedListener(
                    TextWatcherWrapper {
                        // At six characters this hides any error that showError displayed and
                        // resets the line colour; shorter input leaves the error as it is.
                        val size = text?.toString()?.length
                        if (size == 6) {
                            dataBinding.errorText.visibility = View.GONE
                            setLineColor(ContextCompat.getColor(context, R.color.mainColor))
                        }

                    },
                )

                addTextChangedListener(TextWatcherWrapper(PinInputLambda(this@VerifyNumberActivity, this)))

                customSelectionActionModeCallback = EmptyActionModeCallback()
            }

            verifyViewModel.registerSmsResponse.observe(this, {
                // Each successful resend response restarts the countdown with the time it gives.
                ResendTimerLambda(this)(it)
            })

            verifyViewModel.accountResponse.observe(this, {
                AccountResponseLambda(this)(it)
            })

            verifyViewModel.surveyRate.observe(this, { OtpVerifiedNavigationLambda(this)(it) })

            // Every change to the retry count clears the PIN field so that a new code can be
            // typed.
            verifyViewModel.retryCount.observe(this, {
                dataBinding.pinView.setText("")
            })

            // A null value is ignored; any other value shows the fixed error text and turns the
            // lines orange until the watcher sees six characters.
            verifyViewModel.showError.observe(this, {
                it?.let {
                    dataBinding.errorText.text = getString(R.string.otp_verify_number_error)

                        dataBinding.pinView.setLineColor(ContextCompat.getColor(applicationContext, R.color.orangeColor))
                        dataBinding.errorText.visibility = View.VISIBLE
                }

            })

            // These run after the observers and resendTimer are set up, because startCountdown
            // reads resendTimer with !!.
            requestSmsCode()
            startCountdown()
        }
        private fun requestSmsCode() {
            val client = SmsRetriever.getClient(this)
            // A null sender means the consent prompt accepts an SMS from any number.
            val task = client.startSmsUserConsent(null)

            task.addOnSuccessListener {
            }

            task.addOnFailureListener {
            }
        }
        fun startCountdown() {
            // Counts down from resendTimer in milliseconds and ticks every second; with 60000 ms
            // it ticks about 60 times before onFinish.
            countDownTimer = object : CountDownTimer(verifyViewModel.resendTimer.value!!, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val time=DateUtils.formatSecondsDisplay(millisUntilFinished)
                    // Shows the formatted remaining time followed by the suffix "sn".
                    dataBinding.timerText.text ="$time " + "sn"
                    verifyViewModel.resendTimer.value?.let {
                    }

                }

                // Once time runs out, this hides tvReSend, sets resendTimer to 0 and deactivates
                // the next button.
                override fun onFinish() {

                    dataBinding.tvReSend.hide()
                    verifyViewModel.resendTimer.value = 0L
                    dataBinding.nextButton.isActive = false
                }
            }
            countDownTimer?.start()
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Only an OK result that carries data and matches smsRequestCode is used; the code
            // taken from the message is stored, shown in the field and confirmed right away.
            if (requestCode == smsRequestCode && resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    verifyViewModel.smsCode.value = UiHelper.findSixDigitCode(it)
                    dataBinding.pinView.setText(UiHelper.findSixDigitCode(it))
                    verifyViewModel.confirmSmsToken()
                }
            }
        }

        override fun onDestroy() {
            // Cancelled first so onTick doesn't write to the binding after the screen is torn
            // down.
            countDownTimer?.cancel()
            super.onDestroy()
            // Does the same lazy creation as setupBinding, so unregister always has a holder to
            // call.
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = ServiceHolder().BaseServiceBinder()
            }
            ServiceHolder.instance!!.unregister(this)
        }

        @Subscribe
        fun onNetworkLostEvent(event: A101App.EmptyEvent?) {
            // A null event is ignored; any other event opens NetworkLostActivity.
            if (event != null) {
                Navigator.NavigatorBuilder(this, NetworkLostActivity::class.java).build().navigate()
            }
        }


        fun onReSendClick(v: View) {

            // Resends to the stored number with a fixed +90 country prefix.
            verifyViewModel.reSendCodeSms(verifyViewModel.phoneNumber.value!!, "+90")
        }


        override fun onResume() {
            super.onResume()
            // Sends the screen name "otpSayfasi" to analytics every time the screen resumes.
            analytics.setScreen("otpSayfasi", this)
        }

        override fun onStart() {
            super.onStart()
            // Broadcasts are accepted only from senders holding SmsRetriever.SEND_PERMISSION.
            smsReceiver = SmsBroadcastReceiver()
            smsReceiver!!.listener = SmsReceiverListener(this)

            registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }

        override fun onStop() {
            super.onStop()
            unregisterReceiver(smsReceiver)
        }

        fun onVerifyButtonClick(v: View) {
            // Confirms whatever code the view model holds; the PIN field's editor actions also
            // call this method.
            verifyViewModel.confirmSmsToken()
        }
    }
