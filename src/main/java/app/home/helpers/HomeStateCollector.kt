/*
 * Collects a flow of network states for the home view model and maps each state onto it. Loading
 * sets the loading flag, and success stores an own-campaign list or home-page campaigns payload in
 * view-model fields. On an own-campaign success, a failure or an error, it schedules
 * getOwnCampaignList on the main looper 200 ms later. Failure and error also post true to
 * loadingEvent.
 */
package app.home.helpers

import android.os.Handler
import android.os.Looper
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.cyrizo.a101.app.ui.home.HomeViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.OwnCampaignListResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.HomePageCampaignsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class HomeStateCollector<T>(@JvmField val viewModel: HomeViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value is cast to Resource whatever T is, so any other value throws
        // ClassCastException.
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> viewModel.setLoading(true)
            is Resource.Success -> {
                viewModel.setLoading(false)
                // The body is cast to a nullable BaseResponse. Any other response type only clears
                // loading.
                val response = resource.data.body() as BaseResponse?
                if (response is OwnCampaignListResponse) {
                    // Both lists are optional. Only campaigns whose frequencyType is true are
                    // changed, and false ones keep their existing flag.
                    response.payload.specialCampaigns?.forEach { if (it.frequencyType) it.isSpecialFrequency = true }
                    response.payload.allSpecialCampaigns?.forEach { if (it.frequencyType) it.isSpecialFrequency = true }
                    viewModel.ownCampaigns.value = response
                    viewModel.messageEvent.set(response.payload.balanceText)
                    viewModel.preferenceHelper.setCustomerBalance(response.payload.balanceText)
                    // The balance is sent as a string user property under the key as written.
                    viewModel.dependencies.setUserProperty("bakiye" to response.payload.balance.toString())
                    viewModel.ownCampaignsPayload = response.payload
                    // Merges and publishes the campaign lists 200 ms later on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The customer id is read when the runnable fires, not when it is posted.
                        viewModel.getOwnCampaignList(viewModel.preferenceHelper.getCustomerId())
                    }, 200)
                } else if (response is HomePageCampaignsResponse) response.payload?.let { viewModel.homePageCampaignsPayload = it }
            }
            is Resource.Fail -> {
                // A null friendly message shows nothing, but the delayed reload below still runs.
                resource.baseResponse.friendlyMessage?.let { viewModel.showFriendlyMessage(it, true) }
                // Publishes what has arrived after the same 200 ms delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.getOwnCampaignList(viewModel.preferenceHelper.getCustomerId())
                }, 200)
                // postValue allows this to run off the main thread, and the value arrives on it
                // later.
                viewModel.loadingEvent.postValue(true)
            }

            is Resource.Error -> {
                viewModel.handleError(resource.throwable)
                // Errors publish on the same 200 ms delay as failures.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.getOwnCampaignList(viewModel.preferenceHelper.getCustomerId())
                }, 200)
                viewModel.loadingEvent.postValue(true)
            }

            is Resource.IdentityError -> viewModel.showIdentityError(true)
        }
    }
}
