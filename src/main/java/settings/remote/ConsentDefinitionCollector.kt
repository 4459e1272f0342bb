/*
 * Feeds consent definition results into SettingsViewModel. Loading turns the loading state on, and
 * Success turns it off and posts the response body to consentDefinition. Fail shows its friendly
 * message, while Error and IdentityError go to the view model's error handlers.
 */
package settings.remote

import androidx.lifecycle.MutableLiveData
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel
import com.cyrizo.a101.app.ui.profile.settings.model.ConsentDefinitionResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class ConsentDefinitionCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<Resource<ConsentDefinitionResponse>> {
    override suspend fun emit(value: Resource<ConsentDefinitionResponse>) {
        when (value) {
            is Resource.Loading -> viewModel.setLoading(true)
            is Resource.Success -> {
                viewModel.setLoading(false)
                (viewModel.consentDefinition as MutableLiveData<ConsentDefinitionResponse?>).postValue(value.data.body())
            }
            is Resource.Fail -> value.baseResponse.friendlyMessage?.run {
                viewModel.showFriendlyMessage(
                    this
                )
            }
            is Resource.Error -> viewModel.showError(value.throwable, true)
            is Resource.IdentityError -> viewModel.showIdentityError(true)
        }
    }
}
