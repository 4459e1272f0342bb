/*
 * Sends the given account body, imported under the alias AccountBody, to the auth service's
 * putAccount with the stored access token and yields an AccountResponse.
 */
package account

import app.network.NetworkBoundRepository
import account.AccountRequest as AccountBody
import com.cyrizo.a101.app.ui.register.model.AccountResponse

class PutAccountCall(val repository: AccountRepository, val accountBody: AccountBody) : NetworkBoundRepository<AccountResponse>() {
    override suspend fun fetchRemote() = repository.remoteDataSource.authService.putAccount(repository.remoteDataSource.preferenceHelper.accessToken,accountBody)
}
