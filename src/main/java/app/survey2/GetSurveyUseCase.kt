/*
 * Network-bound fetch of the survey, calling the API's getSurvey with the access token read from
 * the repository's remote data source preferences.
 */
package app.survey2

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import retrofit2.Response

class GetSurveyUseCase(private val repository: SurveyRepository) : NetworkBoundRepository<SurveyResponse>() {

    override suspend fun fetchRemote(): Response<SurveyResponse> {
        val dataSource = repository.remoteDataSource
        return dataSource.apiService.getSurvey(dataSource.preferenceHelper.accessToken)
    }


}
