/*
 * Fetches the survey rate from the campaign service rather than the auth service, and returns the
 * raw Retrofit response to NetworkBoundRepository.
 */
package app.register.usecase

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.home.fragments.main.model.SurveyRateResponse
import retrofit2.Response as ApiResponse

class GetSurveyRateUseCase(
    private val factory: UserUseCaseFactory
) : NetworkBoundRepository<SurveyRateResponse>() {

    override suspend fun fetchRemote(): ApiResponse<SurveyRateResponse> {
        factory.a101MepRemoteDataSource.run {
            // The access token is read from the preference helper on each fetch.
            return campaignService.getSurveyRate(
                authorization = preferenceHelper.accessToken
            )
        }
    }
}
