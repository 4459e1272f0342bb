/*
 * Network-bound fetch of a single product's detail: fetchRemote asks the campaign service for
 * productId, and the base class turns the response into states.
 */
package app.home

import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductDetailResponse
import app.network.NetworkBoundRepository
import retrofit2.Response

class ProductDetailFetcher(
    val repository: MainRepository,
    val productId: String
) : NetworkBoundRepository<ProductDetailResponse>() {

    override suspend fun fetchRemote(): Response<ProductDetailResponse> {
        return repository.dataSource.campaignService.getProductDetail(productId)
    }
}
