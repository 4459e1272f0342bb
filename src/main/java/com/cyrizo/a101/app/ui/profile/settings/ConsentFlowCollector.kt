/*
 * Reacts to each state of a consent update request: loading turns the view model's progress flag
 * on, a successful response records an analytics event named after the consent channel along with
 * the chosen permission, and failures go to the view model's error or identity-error display.
 * SettingsViewModel.postUserConsent creates one collector per request and binds the channel and
 * permission to it, so the event describes the value that was sent.
 */
package com.cyrizo.a101.app.ui.profile.settings

import analytics.AnalyticsTracker
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.cyrizo.a101.app.utils.ContractContent
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class ConsentFlowCollector(private val viewModel: SettingsViewModel,
                           private val consentType: ContractContent,
                           private val permission: Boolean)
    : FlowCollector<Resource<BaseResponse>> {
    override suspend fun emit(value: Resource<BaseResponse>) {
        if (value is Resource.Loading) {
            viewModel.setLoading(true)
        } else if (value is Resource.Success) {
            viewModel.setLoading(false)
            // A successful transport result is not enough on its own. The event is tracked only
            // when a body is present and its isSuccess is true, so a null body records nothing.
            if (value.data.body()?.isSuccess == true) {
                when(consentType){
                    ContractContent.EMAIL -> {
                        AnalyticsTracker.trackEvent("email_permission",
                            mapOf("permission" to permission.toString()), null)
                    }
                    ContractContent.SMS ->{
                        AnalyticsTracker.trackEvent("sms_permission",
                            mapOf("permission" to permission.toString()), null)
                    }
                    else -> {
                        // Any channel other than EMAIL and SMS is reported as call_permission.
                        AnalyticsTracker.trackEvent("call_permission",
                            mapOf("permission" to permission.toString()), null)
                    }
                }
            }
        } else if (value is Resource.Fail) {
            value.baseResponse.friendlyMessage?.let {
                viewModel.showError(it)
            }
        } else if (value is Resource.Error) {
            viewModel.showError(value.throwable)
        } else if (value is Resource.IdentityError) {
            viewModel.showIdentityError(true)
        }
    }
}
