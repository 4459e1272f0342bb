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

}
