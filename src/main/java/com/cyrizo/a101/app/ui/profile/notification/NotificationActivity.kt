/*
 * Shows the user's inbox messages fetched from the Zenvoto SDK in a list and reacts to taps on
 * them. setupBinding turns loading on and asks messageInbox for messages. In the callback it turns
 * loading off and either sets a NotificationAdapter, which reports taps back through
 * onNotificationClick, or shows the not-found text. A tapped message is tagged as opened, then
 * opened as a deep link from its first action or, if it has no actions, shown in a dialog. Back
 * press always returns RESULT_OK to the caller.
 */
package com.cyrizo.a101.app.ui.profile.notification

import android.app.Dialog
import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding.AccountInfoBinding
import app.ui.binding.ProductListBaseBinding
import campaign.detail2.CampaignDetailFragment
import com.a101.plus.R
import com.zenvoto.Zenvoto
import com.zenvoto.mobileengage.api.action.AppEventActionModel
import com.zenvoto.mobileengage.api.inbox.Message
import com.cyrizo.a101.app.utils.deeplink.DeeplinkProvider
import app.injection2.BaseInjectedActivity as BaseBindingActivity
import notifications.NotificationAdapter
import app.dialog.UiHelper
import app.dialog.ViewUtils
import ui.WindowHelper

class NotificationActivity : BaseBindingActivity<ProductListBaseBinding>(R.layout.activity_notification),
    OnNotificationClickListener {

    override val viewModel: NotificationViewModel  by viewModels()
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The result must be set before super.onBackPressed finishes the activity, or the caller would
     * not receive it.
     */
    override fun onBackPressed() {

        val resultIntent = Intent()
        // Set result code and data (if any)
        setResult(RESULT_OK, resultIntent)

        super.onBackPressed()
    }

    override fun onNotificationClick(message: Message?) {
        // A null message is ignored; otherwise the message is tagged "opened" in the SDK inbox
        // before either path runs.
        message?.let { notification ->
            Zenvoto.messageInbox.addTag("opened", notification.id)

            // A message without actions has nothing to open, so its content is shown in a
            // cancelable dialog bound to the message.
            if (notification.actions.isNullOrEmpty()) {
                val dialog = Dialog(this@NotificationActivity, R.style.Theme_Dialog)
                dialog.setCancelable(true)
                dialog.window?.apply {
                    WindowHelper.applyFlag(0, this)
                }
                val dialogBinding: AccountInfoBinding = DataBindingUtil.inflate(
                    dialog.layoutInflater,
                    R.layout.dialog_notification,
                    null,
                    false
                )
                dialog.setContentView(dialogBinding.root)
                dialogBinding.data = notification

                dialog.show()

            } else {

                // Only the first action is used: it is cast to AppEventActionModel, and its
                // payload's "url" entry is passed to the deep link handler together with
                // preferenceHelper.
                val url = (notification.actions?.get(0) as AppEventActionModel).payload?.get("url") as String
                DeeplinkProvider.getInstance()?.run(this@NotificationActivity, url, preferenceHelper, true)

            }
        }
    }

    /** The inbox comes straight from the SDK, so the loading dialog is driven from here while it loads. */
    private fun setupObservers() = viewModel.setLoading(true)

    private fun hideLoading() = viewModel.setLoading(false)

    override fun setupBinding() {
        UiHelper.setTransparentStatusBar(this)
        setupObservers()
        // Loading is hidden when a result or an error arrives; on error the not-found text is
        // shown as well.
        Zenvoto.messageInbox.fetchMessages { result ->
            result.result?.let { response ->
                val notifications = response.messages
                hideLoading()

                // An empty message list leaves the list without an adapter and shows the not-found
                // text instead.
                if (notifications.isNotEmpty()) {
                    val adapter = NotificationAdapter(notifications, this@NotificationActivity)
                    dataBinding.recyclerView.adapter = adapter
                } else {
                    // Show empty state
                    ViewUtils.show(dataBinding.tvNotificationNotFound)
                }
            }

            // result and errorCause are checked independently, so both blocks run if both are set.
            result.errorCause?.let {
                Log.e("MESSAGE_INBOX","Error fetching messages: ${it.message}")
                hideLoading()
                ViewUtils.show(dataBinding.tvNotificationNotFound)
            }
        }


        // Campaign click events from the view model open CampaignDetailFragment, shown with its
        // class simple name as the tag.
        viewModel.campaignClickEvent.observe(this, Observer { campaignItem ->
            campaignItem?.let {
                CampaignDetailFragment.newInstance(campaignItem)
                    .show(supportFragmentManager, CampaignDetailFragment::class.java.simpleName)
            }
        })

    }
}
