/*
 * Asks the auth service whether a removed account exists, sending the access token that is read
 * from the preference helper each time the fetch runs.
 */
package account

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemovedAccountResponse

class CheckRemovedAccountCall(val repository: AccountRepository) : NetworkBoundRepository<RemovedAccountResponse>() {
    override suspend fun fetchRemote() = repository.remoteDataSource.authService.checkRemovedAccountExist(repository.remoteDataSource.preferenceHelper.accessToken)
}
