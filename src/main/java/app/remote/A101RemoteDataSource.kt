package app.remote

import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.data.service.util.A101AuthService
import com.cyrizo.a101.app.data.service.util.A101CampaignService
import javax.inject.Inject

/**
 * Holds the auth and campaign services and the preference helper that the fetchers reach through
 * MainRepository.
 */
class A101RemoteDataSource @Inject constructor(
    val authService: A101AuthService,
    val campaignService: A101CampaignService,
    var preferenceHelper: PreferenceHelperImp
) {
    /** Both services under one name, for the callers that reach either through apiService. */
    interface Api : A101AuthService, A101CampaignService

    // The names the fetchers use for the same services and preferences.
    val service get() = authService
    val settingsService get() = campaignService
    val faqService get() = campaignService
    val apiService: Api = object : Api, A101AuthService by authService, A101CampaignService by campaignService {}
    val sessionManager get() = preferenceHelper
    val userPreferences get() = preferenceHelper
}

typealias MepRemoteDataSource = A101RemoteDataSource
typealias RemoteDataSource = A101RemoteDataSource
