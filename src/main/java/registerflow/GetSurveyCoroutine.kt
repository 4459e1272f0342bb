/*
 * Fetches the survey and reports the outcome through surveyResult as a pair of a success flag and
 * the body. Loading is turned on while the request runs and turned off for success, error and
 * fail.
 */
package registerflow

import com.cyrizo.a101.app.ui.register.viewmodel.RegisterCompleteViewModel
import app.network.Resource
import app.survey2.GetSurveyUseCase
import kotlinx.coroutines.flow.collect

suspend fun RegisterCompleteViewModel.getSurvey() = GetSurveyUseCase(surveyRepository)
    .execute()
    .collect { response ->
        when(response){
            is Resource.Loading -> {
                this.setLoading(true)
            }
            is Resource.Success -> {
                this.setLoading(false)
                // A success carries true even when body() is null.
                surveyResult.value = Pair(
                    true,
                    response.data.body()
                )
            }
            is Resource.Error -> {
                this.setLoading(false)
                // Error and fail publish the same pair, (false, null), so surveyResult alone
                // cannot tell them apart.
                surveyResult.value = Pair(
                    false,
                    null
                )
            }
            is Resource.Fail -> {
                this.setLoading(false)
                surveyResult.value = Pair(
                    false,
                    null
                )
            }
            is Resource.IdentityError -> {
                this.showIdentityError(true)
            }
        }
    }
