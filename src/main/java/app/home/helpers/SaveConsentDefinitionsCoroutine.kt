/*
 * Sends the view model's menuItems as consent definitions and then releases the stored login-count
 * payload to loginCountResult, whatever the outcome.
 */
package app.home.helpers

import app.network.Resource
import app.request.SaveCustomerConsentDefinitionsRequest as ConsentDefinitionRequest
import com.cyrizo.a101.app.ui.home.HomeViewModel

/**
 * Onay tanımlarını sunucuya gönderir; başarı, fail veya hata yanıtında
 * loginCountResult güncellenir.
 *
 * @param viewModel Repository çağrısı ve loginCountResult için
 */
internal class SaveConsentDefinitionsCoroutine(
    private val viewModel: HomeViewModel
) {

    /**
     * Suspends until the save flow completes.
     */
    suspend fun run() {
        // Success, Fail and Error all push the same loginCountResponsePayload, so the login-count
        // step runs even when saving fails. Loading and any other state are ignored.
        UserConsentSaveRequest(
            viewModel.homeRepository,
            ConsentDefinitionRequest(viewModel.menuItems)
        ).execute().collect { resource ->
            when (resource) {
                is Resource.Success -> viewModel.loginCountResult.setValue(
                    viewModel.loginCountResponsePayload
                )
                is Resource.Fail -> viewModel.loginCountResult.setValue(
                    viewModel.loginCountResponsePayload
                )
                is Resource.Error -> viewModel.loginCountResult.setValue(
                    viewModel.loginCountResponsePayload
                )
                else -> {}
            }
        }
    }
}
