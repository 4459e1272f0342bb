/*
 * Loads the stores around one latitude and longitude as a NetworkBoundRepository, calling
 * getStores on the repository's remote data source authService.
 */
package app.ui.markets

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.markets.model.StoreResponse
import retrofit2.Response

class StoresFetchOperation(val repository: StoreRepository, val latitude: Double, val longitude: Double) : NetworkBoundRepository<StoreResponse>() {

    override suspend fun fetchRemote(): Response<StoreResponse> = repository.remoteDataSource.authService.getStores(latitude, longitude)
}
