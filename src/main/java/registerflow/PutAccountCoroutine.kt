/*
 * Submits the completed registration form. On success it saves the returned profile, switches the
 * stored login mode to server, logs a registration event and starts the survey load. The request
 * is built from the form fields and flags as they stand when putAccount is called. Each result of
 * the use case's flow is handled in order until the flow completes.
 */
package registerflow

import androidx.lifecycle.viewModelScope
import com.cyrizo.a101.app.ui.register.viewmodel.RegisterCompleteViewModel
import com.cyrizo.a101.app.utils.AppLocale.LoggedInMode
import app.network.Resource
import app.register.usecase.PutAccountUseCase
import account.AccountRequest as PutAccountRequest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The request's parameters are positional: fieldFourInput is passed third and thirdInput fourth,
 * so any reordering changes which value lands in which request field.
 */
suspend fun RegisterCompleteViewModel.putAccount() =
    PutAccountUseCase(
        registerCompleteRepository,
        PutAccountRequest(
            firstInput.get(),
            secondInput.get(),
            fieldFourInput.get(),
            thirdInput.get(),
            fieldFiveInput.get(),
            flagOne,
            flagTwo,
            flagThree,
            flagFour,
            flagFive
        )
    ).execute()
        .collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    this.setLoading(false)
                    preferenceHelper.customerId =
                        resource.data.body()?.payload?.customerId
                    // A missing code stores -1, as in getAccount.
                    preferenceHelper.cdhCode =
                        resource.data.body()?.payload?.cdhCode ?: -1
                    preferenceHelper.profileImageUrl =
                        resource.data.body()?.payload?.profileImageUrl
                            ?: ""
                    preferenceHelper.setUserNameSurname(
                        resource.data.body()?.payload?.name?.trim(),
                        resource.data.body()?.payload?.surname?.trim()
                    )
                    preferenceHelper.setCurrentUserLoggedInMode(
                        LoggedInMode.LOGGED_IN_MODE_SERVER
                    )
                    analyticsHelper.logEvent("register_successful")
                    // Load the survey once the account has been saved
                    viewModelScope.launch {
                        // Launching in viewModelScope lets getSurvey collect on its own, so this
                        // handler returns without waiting for the survey; the survey outcome
                        // arrives through surveyResult.
                        getSurvey()
                    }
                }
                is Resource.Loading -> {
                    this.setLoading(true)
                }
                is Resource.Error -> {
                    this.showMessage(resource.throwable)
                }
                is Resource.Fail -> {
                    // The flag is set before any message is shown, and nothing here resets it to
                    // false.
                    putAccountFailed.value = true
                    resource.baseResponse.friendlyMessage?.let {
                        this.showMessage(it)
                    }
                }
                is Resource.IdentityError -> {
                    this.showIdentityError(true)
                }
            }
        }
