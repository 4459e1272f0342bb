/*
 * Network-bound fetcher for the QR code: fetchRemote calls the API with the access token read from
 * the remote data source's stored user preferences.
 */
package qrcode

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.home.fragments.qrcode.model.QrCodeResponse
import retrofit2.Response

class QrCodeFetcher(
    private val repository: QrRepository
) : NetworkBoundRepository<QrCodeResponse>() {
    override suspend fun fetchRemote(): Response<QrCodeResponse> =
        repository.a101MepRemoteDataSource.let {
            it.apiService.getQrCode(it.userPreferences.getAccessToken())
        }
}
