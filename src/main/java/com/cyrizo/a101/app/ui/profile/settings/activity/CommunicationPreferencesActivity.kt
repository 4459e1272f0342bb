/*
 * Shows switches for SMS, e-mail and call consent, loads consent definitions through
 * SettingsViewModel and sends each change back with postUserConsent. setupBinding connects the
 * view model, builds the description with its clarification link, makes this activity the touch
 * listener of all three switches and only then starts the fetch. In onTouch a finger lift turns a
 * consent on right away, while turning one off needs confirmation through createDialog.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity

import actions.ClarificationLinkAction
import android.annotation.SuppressLint
import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import base.BaseBindingActivity
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel
import com.cyrizo.a101.app.utils.ContractContent
import app.ui.binding.ProductActionBinding
import app.ui.binding.SettingsBindingBase
import app.dialog.DrawableUtils
import app.dialog.UiHelper
import app.dialog.setColorAndTypeface as setLinkText
import dispatch.DispatchCallback
import base.BaseViewModel
import ui.WindowHelper as WindowUtils

class CommunicationPreferencesActivity :
    BaseBindingActivity<SettingsBindingBase>(R.layout.activity_communication_preferences),
    View.OnTouchListener {
    override val viewModel: SettingsViewModel by viewModels()
    /**
     * A getter that returns the same SettingsViewModel typed as BaseViewModel, read from the
     * delegated property on each access.
     */
    val baseViewModel: BaseViewModel get() = viewModel

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen name is reported again each time the user comes back
        // to this activity.
        analytics.setScreen("iletisimTercihleri", this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        dataBinding.viewModel = viewModel
        // The observer follows this activity's lifecycle and is attached before
        // fetchConsentDefinitions is called below.
        viewModel.consentDefinition.observe(this, DispatchCallback(this))

        val clarification = getString(R.string.communication_clarification)
        // The clarification string is formatted into the description, and the same string is then
        // the key of the link pair. This way the styled, clickable part matches text that is
        // already set.
        dataBinding.descriptionText.text =
            getString(R.string.communication_clarification_text, clarification)
        dataBinding.descriptionText.setLinkText(
            R.color.turquoise,
            R.font.tt_fors_medium,
            clarification to ClarificationLinkAction(this)
        )

        // Each switch gets this activity as its touch listener. Because onTouch returns true for
        // every event, the switches' own toggle handling never runs.
        dataBinding.switch2.setOnTouchListener(this)
        dataBinding.switch3.setOnTouchListener(this)
        dataBinding.switch1.setOnTouchListener(this)
        viewModel.fetchConsentDefinitions()
    }

    // Touches are always consumed; the switches only change state from here.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // DOWN, MOVE and CANCEL events are swallowed here, so a gesture acts at most once, on the
        // lift.
        if (event?.action != MotionEvent.ACTION_UP) {
            return true
        }

        // A null view or any other id matches no branch, and the touch is still consumed. The
        // sw_sms branch reads and writes switch3, sw_email uses switch2 and sw_call uses switch1.
        when (view?.id) {
            R.id.sw_sms -> {
                // Turning a consent on posts true and checks the switch at once, without waiting
                // for the request's result.
                if (!dataBinding.switch3.isChecked) {
                    viewModel.postUserConsent(ContractContent.SMS, true)
                    dataBinding.switch3.isChecked = true
                } else {
                    // Turning it off happens only in the confirm callback, which unchecks the
                    // switch and then posts false. Cancel is an empty lambda, so the switch stays
                    // on.
                    createDialog(
                        DrawableUtils.getLocalizedString(this, R.string.txt_are_you_sure),
                        DrawableUtils.getLocalizedString(this, R.string.change_communication),
                        {
                            dataBinding.switch3.isChecked = false
                            viewModel.postUserConsent(ContractContent.SMS, false)
                        },
                        {}
                    )
                }
            }

            R.id.sw_email -> {
                if (!dataBinding.switch2.isChecked) {
                    viewModel.postUserConsent(ContractContent.EMAIL, true)
                    dataBinding.switch2.isChecked = true
                } else {
                    createDialog(
                        DrawableUtils.getLocalizedString(this, R.string.txt_are_you_sure),
                        DrawableUtils.getLocalizedString(this, R.string.change_communication),
                        {
                            dataBinding.switch2.isChecked = false
                            viewModel.postUserConsent(ContractContent.EMAIL, false)
                        },
                        {}
                    )
                }
            }

            R.id.sw_call -> {
                if (!dataBinding.switch1.isChecked) {
                    viewModel.postUserConsent(ContractContent.CALL, true)
                    dataBinding.switch1.isChecked = true
                } else {
                    createDialog(
                        DrawableUtils.getLocalizedString(this, R.string.txt_are_you_sure),
                        DrawableUtils.getLocalizedString(this, R.string.change_communication),
                        {
                            dataBinding.switch1.isChecked = false
                            viewModel.postUserConsent(ContractContent.CALL, false)
                        },
                        {}
                    )
                }
            }
        }
        return true
    }

    // Confirmation dialog shown before a consent is turned off.
    private fun createDialog(
        title: String?,
        desc: String,
        listenerOk: () -> Unit,
        listenerCancel: () -> Unit
    ) {
        // Each call builds a new Dialog. Because it is cancelable, back press dismisses it without
        // running either listener, as closeButton does.
        val dialog = Dialog(this, R.style.Theme_Dialog)
        dialog.setCancelable(true)
        dialog.window?.let { WindowUtils.applyFlag(0, it) }
        val binding = DataBindingUtil.inflate<ProductActionBinding>(
            dialog.layoutInflater,
            R.layout.logout_dialog,
            null,
            false
        )
        dialog.setContentView(binding.root)
        binding.titleText.text = title
        binding.messageText.text = desc
        // Both buttons dismiss the dialog before running their listener.
        binding.okButton.setOnClickListener {
            dialog.dismiss()
            listenerOk()
        }
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
            listenerCancel()
        }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
