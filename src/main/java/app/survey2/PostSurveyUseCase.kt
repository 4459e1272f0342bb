package app.survey2

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import com.cyrizo.a101.app.ui.survey.model.SurveyResponsePayload
import retrofit2.Response as y_2

/**
 * Sends the payload fixed at construction; a new instance is needed for each distinct submission.
 */
class PostSurveyUseCase(private val repository: SurveyRepository, private val payload : SurveyResponsePayload) : NetworkBoundRepository<SurveyResponse>() {

    override suspend fun fetchRemote(): y_2<SurveyResponse> {
        val dataSource = repository.remoteDataSource
        return dataSource.apiService.postSurvey(dataSource.preferenceHelper.accessToken, payload)
    }


}
