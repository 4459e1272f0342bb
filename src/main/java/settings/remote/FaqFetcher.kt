/*
 * Supplies the FAQ request for NetworkBoundRepository; unlike the consent fetchers, it goes
 * through faqService and sends no access token.
 */
package settings.remote

import com.cyrizo.a101.app.ui.profile.sss.FaqResponse
import app.network.NetworkBoundRepository
import retrofit2.Response

class FaqFetcher(private val repository: SettingsRepository) :
    NetworkBoundRepository<FaqResponse>() {
    override suspend fun fetchRemote(): Response<FaqResponse> {
        return repository.a101MepRemoteDataSource.faqService.fetchFaq()
    }
}
