/*
 * Network-bound fetcher for one page of transaction history; unlike the shopping-history request,
 * it sends only the getCdhCode value and the page, with no access token.
 */
package transactions

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.profile.transactions.model.TransactionsHistoryResponse
import retrofit2.Response

class TransactionsHistoryFetcher(
    private val repository: ShoppingHistoryRepository,
    private val page: Int
) : NetworkBoundRepository<TransactionsHistoryResponse>() {
    override suspend fun fetchRemote(): Response<TransactionsHistoryResponse> =
        repository.a101MepRemoteDataSource.let {
            it.apiService.getHistory(it.userPreferences.getCdhCode(), page)
        }
}
