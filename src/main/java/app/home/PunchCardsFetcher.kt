/*
 * Fetches the user's punch cards, sending the stored access token and CDH code, both read from
 * preferences at the moment of each call.
 */
package app.home

import com.cyrizo.a101.app.ui.home.fragments.main.model.PunchCardsResponse
import app.network.NetworkBoundRepository
import retrofit2.Response

class PunchCardsFetcher(
    val repository: MainRepository
) : NetworkBoundRepository<PunchCardsResponse>() {

    override suspend fun fetchRemote(): Response<PunchCardsResponse> {

        return repository.dataSource.campaignService.fetchPunchCards(
            repository.dataSource.preferenceHelper.getAccessToken(),
            repository.dataSource.preferenceHelper.getCdhCode()
        )
    }
}
