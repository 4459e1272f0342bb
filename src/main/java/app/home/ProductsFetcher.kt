/*
 * Fetches products from the campaign service. For logged-in users it passes the stored CDH code as
 * an Int along with 1; otherwise it passes only 1.
 */
package app.home

import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductsResponse
import app.network.NetworkBoundRepository
import retrofit2.Response

class ProductsFetcher(
    val repository: MainRepository
) : NetworkBoundRepository<ProductsResponse>() {

    override suspend fun fetchRemote(): Response<ProductsResponse> {
        // Login state is read on each fetch, so a login change takes effect on the next call.
        return if (repository.dataSource.preferenceHelper.isUserLoggedIn()) {
            repository.dataSource.campaignService.getProducts(
                repository.dataSource.preferenceHelper.getCdhCode().toInt(),
                1
            )
        } else {
            repository.dataSource.campaignService.getProducts(1)
        }
    }
}
