/*
 * Fetches the survey rate into surveyRate, shows fail or error messages and raises identity
 * errors. No result here changes loading.
 */
package registerflow

import com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel
import app.network.Resource
import app.register.usecase.GetSurveyRateUseCase
import kotlinx.coroutines.flow.collect

suspend fun VerifyNumberViewModel.getSurveyRate() = GetSurveyRateUseCase(accountUseCaseFactory).execute()
    .collect { response ->
        when (response) {
            is Resource.Success -> {
                // A missing body or payload publishes null, which replaces any earlier rate.
                surveyRate.value = response.data.body()?.payload?.rate
            }
            is Resource.Loading -> {
            }
            is Resource.Fail -> {
                // A fail without a friendly message is ignored.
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
        }
    }
