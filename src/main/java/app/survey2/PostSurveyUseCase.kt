/*
 * Network-bound survey submission that sends the payload fixed at construction, together with the
 * current access token, through the repository's API service and returns the survey response.
 */
package app.survey2

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import com.cyrizo.a101.app.ui.survey.model.SurveyResponsePayload
import retrofit2.Response

class PostSurveyUseCase(private val repository: SurveyRepository, private val payload : SurveyResponsePayload) : NetworkBoundRepository<SurveyResponse>() {

    override suspend fun fetchRemote(): Response<SurveyResponse> {
        val dataSource = repository.remoteDataSource
        return dataSource.apiService.postSurvey(dataSource.preferenceHelper.accessToken, payload)
    }


}
