/*
 * Submits a SaveRemovedAccountRequest to the auth service with the stored access token and yields
 * a RemovedAccountResponse, the same response type that CheckRemovedAccountCall returns.
 */
package account

import app.account.removal.SaveRemovedAccountRequest
import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemovedAccountResponse

class SaveRemovedAccountCall(val repository: RemoveAccountRepository, val request:SaveRemovedAccountRequest) : NetworkBoundRepository<RemovedAccountResponse>() {
    override suspend fun fetchRemote() = repository.remoteDataSource.authService.saveRemovedAccount(repository.remoteDataSource.preferenceHelper.accessToken,request)

}
