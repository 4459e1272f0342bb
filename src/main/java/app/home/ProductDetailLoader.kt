/*
 * Runs one product detail request and maps each emitted network state onto the MainViewModel.
 * Loading sets the loading flag; success clears it and stores the payload in productDetail. Fail
 * clears it and shows the server's friendly message, while Error and IdentityError go to the view
 * model's error and identity-error handlers. invoke suspends until the flow completes, so callers
 * must run it in a coroutine.
 */
package app.home

import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource as NetworkResult

/**
 * Loads a product detail through a [ProductDetailFetcher] and passes each state
 * to the [MainViewModel].
 */
class ProductDetailLoader(
    private val vm: MainViewModel,
    private val productId: String
) {

    suspend operator fun invoke() {
        ProductDetailFetcher(vm.repository, productId)
            .asFlow()
            .collect(ProductDetailCollector(vm))
    }

    private class ProductDetailCollector(
        private val vm: MainViewModel
    ) : FlowCollector<NetworkResult<ProductDetailResponse>> {

        override suspend fun emit(value: NetworkResult<ProductDetailResponse>) {
            when (value) {
                is NetworkResult.Loading -> vm.setLoading(true)
                is NetworkResult.Success -> {
                    vm.setLoading(false)
                    // A null body leaves productDetail set to null.
                    vm.productDetail.value = value.data.body()?.payload
                }
                is NetworkResult.Fail -> {
                    vm.setLoading(false)
                    // A Fail without a friendly message only clears the loading flag.
                    value.baseResponse.friendlyMessage?.let {
                        vm.showFriendlyMessage(it)
                    }
                }
                is NetworkResult.Error -> vm.showError(value.throwable)
                is NetworkResult.IdentityError -> vm.setIdentityError(true)
            }
        }
    }
}
