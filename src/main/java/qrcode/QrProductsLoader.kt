/*
 * Loads QR products by turning a QrProductsFetcher over the view model's repository into a flow
 * and passing each emitted Resource to a collector that updates the view model. Loading turns the
 * indicator on, and every other handled state turns it off. A success stores the response items,
 * and a fail or error shows a message. load suspends until the flow completes.
 */
package qrcode

import app.network.Resource
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrCodeViewModel
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrProductsResponse
import kotlinx.coroutines.flow.FlowCollector

class QrProductsLoader(private val viewModel: QrCodeViewModel) {
    suspend fun load() {
        viewModel.qrCodeRepository.run {
            QrProductsFetcher(this)
                .asFlow()
                .collect(QrProductsCollector(viewModel))
        }
    }

    class QrProductsCollector(private val viewModel: QrCodeViewModel) :
        FlowCollector<Resource<QrProductsResponse>> {
        override suspend fun emit(value: Resource<QrProductsResponse>) {
            when (value) {
                is Resource.Loading -> {
                    viewModel.showLoading(true)
                }
                is Resource.Success -> {
                    viewModel.showLoading(false)
                    // Stores null if the body, payload or item list is missing.
                    viewModel.qrProducts.set(value.data.body()?.payload?.items)
                }
                is Resource.Fail -> {
                    viewModel.showLoading(false)
                    // A Fail with no friendly message hides loading but shows no error.
                    value.baseResponse.friendlyMessage?.apply {
                        viewModel.showError(this, true)
                    }
                }
                is Resource.Error -> {
                    viewModel.showLoading(false)
                    viewModel.showError(value.throwable, true)
                }
                else -> {}
            }
        }
    }
}
