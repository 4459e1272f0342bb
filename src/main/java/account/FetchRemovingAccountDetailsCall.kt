/*
 * Fetches the details of removing the account from the auth service with the stored access token;
 * it reaches the service through RemoveAccountRepository, not AccountRepository.
 */
package account

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountDetailResponse

class FetchRemovingAccountDetailsCall(val repository: RemoveAccountRepository) :
    NetworkBoundRepository<RemoveAccountDetailResponse>() {
    override suspend fun fetchRemote() =
        repository.remoteDataSource.authService.getRemovingAccountDetails(
            repository.remoteDataSource.preferenceHelper.accessToken
        )
}
