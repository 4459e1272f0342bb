/*
 * Network-bound request for one page of shopping history; fetchRemote sends the stored access
 * token, the getCdhCode value and the page number fixed at construction.
 */
package transactions

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryResponse
import retrofit2.Response

class ShoppingHistoryRequest(
    private val repository: ShoppingHistoryRepository,
    private val page: Int
) : NetworkBoundRepository<ShoppingHistoryResponse>() {
    override suspend fun fetchRemote(): Response<ShoppingHistoryResponse> =
        repository.a101MepRemoteDataSource.let {
            it.apiService.getShoppingHistory(it.userPreferences.getAccessToken(), it.userPreferences.getCdhCode(), page)
        }
}
