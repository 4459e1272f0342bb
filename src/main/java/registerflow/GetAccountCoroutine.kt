/*
 * Runs the account request and applies each emitted result to the verify-number view model. A
 * success copies the returned profile into stored preferences and publishes the body. A fail or
 * error shows a message, and an identity error raises that state. Collection suspends until the
 * flow completes, and accountResponse is written through value, so collection must run on the main
 * thread.
 */
package registerflow

import androidx.lifecycle.MutableLiveData
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel
import app.network.Resource
import app.register.usecase.GetAccountUseCase
import kotlinx.coroutines.flow.collect

suspend fun VerifyNumberViewModel.getAccount() = GetAccountUseCase(accountUseCaseFactory).execute()
    .collect { response ->
        when (response) {
            is Resource.Success -> {
                this.setLoading(false)
                // A missing body or payload stores null here; only cdhCode gets a fallback, -1.
                preferenceHelper.customerId = response.data.body()?.payload?.customerId
                preferenceHelper.cdhCode = response.data.body()?.payload?.cdhCode
                    ?: -1
                preferenceHelper.profileImageUrl =
                    response.data.body()?.payload?.profileImageUrl
                preferenceHelper.setUserNameSurname(
                    response.data.body()?.payload?.name?.trim(),
                    response.data.body()?.payload?.surname?.trim()
                )
                (accountResponse as MutableLiveData<AccountResponse?>).value = response.data.body()
            }
            is Resource.Fail -> {
                // Fail turns loading off.
                this.setLoading(false)
                // A fail without a friendly message shows nothing.
                response.baseResponse.friendlyMessage?.let {
                    this.showMessage(it)
                }
            }
            is Resource.Error -> {
                this.showMessage(response.throwable)
            }
            is Resource.IdentityError -> {
                this.showIdentityError(true)
            }
            else -> {

            }
        }
    }
