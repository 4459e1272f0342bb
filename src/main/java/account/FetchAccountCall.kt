/*
 * Fetches the account from the auth service, reading the access token from the preference helper
 * each time fetchRemote runs.
 */
package account

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.register.model.AccountResponse

class FetchAccountCall(val repository: AccountRepository) :
    NetworkBoundRepository<AccountResponse>() {
    override suspend fun fetchRemote() =
        repository.remoteDataSource.authService.getAccount(repository.remoteDataSource.preferenceHelper.accessToken)
}
