/*
 * Maps update-check results from a flow into SettingsViewModel. A success stores the payload and
 * its isUpdate flag, Fail and Error both set consentUpdated to false, and Loading and
 * IdentityError change nothing.
 */
package settings.remote

import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel
import com.cyrizo.a101.app.ui.profile.settings.model.CheckUpdateForSettingsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class CheckUpdateCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<Resource<CheckUpdateForSettingsResponse>> {

    override suspend fun emit(value: Resource<CheckUpdateForSettingsResponse>) {
        when (value) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                val response = value.data.body()
                // This may set null when the body or payload is missing; the assertion on the next
                // line requires both to be present.
                viewModel.consentUpdated.set(response?.payload?.isUpdate)
                viewModel.checkUpdateForSettingsResponse = response?.payload!!
            }
            is Resource.Fail -> {
                viewModel.consentUpdated.set(false)
            }
            is Resource.Error -> {
                viewModel.consentUpdated.set(false)
            }
            is Resource.IdentityError -> {
            }
        }
    }
}
