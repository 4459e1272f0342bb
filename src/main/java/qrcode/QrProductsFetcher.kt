/*
 * Network-bound fetcher whose fetchRemote requests the QR product list, passing no token or other
 * arguments.
 */
package qrcode

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrProductsResponse
import retrofit2.Response

class QrProductsFetcher(private val repository: QrRepository) :
    NetworkBoundRepository<QrProductsResponse>() {

    override suspend fun fetchRemote(): Response<QrProductsResponse>  =
        repository.a101MepRemoteDataSource.apiService.getQrProducts()
}
