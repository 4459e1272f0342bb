package registerflow

import androidx.lifecycle.MutableLiveData
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel
import app.network.Resource
import app.register.usecase.GetAccountUseCase
import kotlinx.coroutines.flow.collect

/**
 * Unlike putAccount, cdhCode falls back to -1 but a missing image URL stores null.
 */
suspend fun VerifyNumberViewModel.getAccount() = GetAccountUseCase(accountUseCaseFactory).execute()
    .collect { response ->
        when (response) {
            is Resource.Success -> {
                this.setLoading(false)
                preferenceHelper.customerId = response.body.data?.payload?.customerId
                preferenceHelper.cdhCode = response.body.data?.payload?.cdhCode
                    ?: -1
                preferenceHelper.profileImageUrl =
                    response.body.data?.payload?.profileImageUrl
                preferenceHelper.setUserNameSurname(
                    response.body.data?.payload?.name?.trim(),
                    response.body.data?.payload?.surname?.trim()
                )
                (accountResponse as MutableLiveData<AccountResponse?>).value = response.body.data
            }
            is Resource.Fail -> {
                // Fail turns loading on rather than off.
                this.setLoading(true)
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
