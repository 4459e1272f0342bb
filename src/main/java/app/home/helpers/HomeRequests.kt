/*
 * One NetworkBoundRepository subclass per home endpoint. Each fetchRemote picks a service from the
 * repository's data source, adds the stored access token where the endpoint needs it and returns
 * the call's result. OwnCampaignListRequest takes the login state when it is built, while the
 * shown-campaign and campaign-detail requests read it from preferences at fetch time.
 * HomeDelayedRunnable forwards run() to one HomeViewModelTask, built with the view model and 3
 * when it is made.
 */
package app.home.helpers

import app.network.NetworkBoundRepository
import app.request.SaveCustomerConsentDefinitionsRequest
import app.request.UserExperienceRequest
import campaign.CampaignShownRequest
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.cyrizo.a101.app.ui.home.HomeViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignResponse
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.OwnCampaignListResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentVersionsResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.HomePageCampaignsResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.SurveyRateResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserExperienceResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponse
import com.cyrizo.a101.app.ui.recipe.model.RecipeMediaResponse
import com.cyrizo.a101.app.ui.register.model.AccountResponse

// The home shell's requests: each is one call of the services, with the token read at request time.

/** The customer's own campaigns, balance and come-today campaign; guests ask without a token. */
class OwnCampaignListRequest(val repository: A101MepRepository, val isLoggedIn: Boolean) :
    NetworkBoundRepository<OwnCampaignListResponse>() {
    /**
     * isLoggedIn is fixed when the request is built, so a login after that still sends the guest
     * call.
     */
    override suspend fun fetchRemote() = repository.dataSource.run {
        // The value from getCdhCode is turned into text and sent in both branches.
        val cdhCode = preferenceHelper.getCdhCode().toString()
        if (isLoggedIn) campaignService.fetchCustomerCampaigns(preferenceHelper.getAccessToken(), cdhCode)
        else campaignService.fetchCustomerCampaigns(cdhCode)
    }
}

/**
 * Needs no token and no login state.
 */
class HomePageCampaignsRequest(val repository: A101MepRepository) : NetworkBoundRepository<HomePageCampaignsResponse>() {
    override suspend fun fetchRemote() = repository.dataSource.campaignService.getHomePageCampaigns()
}

/**
 * Always sends the token; there is no guest branch.
 */
class SurveyRateRequest(val repository: A101MepRepository) : NetworkBoundRepository<SurveyRateResponse>() {
    override suspend fun fetchRemote() =
        repository.dataSource.run { campaignService.getSurveyRate(preferenceHelper.getAccessToken()) }
}

/** Reports the campaigns shown; a guest reports them without a token. */
class ShownCampaignListRequest(val repository: A101MepRepository, val body: CampaignShownRequest) :
    NetworkBoundRepository<Any?>() {
    override suspend fun fetchRemote() = repository.dataSource.run {
        // Login state is read at each fetch, so the same request object follows a login or logout.
        if (preferenceHelper.isUserLoggedIn()) campaignService.sendShownCampaignList(preferenceHelper.getAccessToken(), body)
        else campaignService.sendShownCampaignList(body)
    }
}

/**
 * Like the three requests below, this sends the token with no guest fallback.
 */
class GetAccountRequest(val repository: A101MepRepository) : NetworkBoundRepository<AccountResponse>() {
    override suspend fun fetchRemote() =
        repository.dataSource.run { authService.getAccount(preferenceHelper.getAccessToken()) }
}

class UserLoginCountRequest(val repository: A101MepRepository) : NetworkBoundRepository<UserLoginCountResponse>() {
    override suspend fun fetchRemote() =
        repository.dataSource.run { authService.getUserLoginCount(preferenceHelper.getAccessToken()) }
}

class ConsentVersionsRequest(val repository: A101MepRepository) : NetworkBoundRepository<ConsentVersionsResponse>() {
    override suspend fun fetchRemote() =
        repository.dataSource.run { authService.getUserConsentVersions(preferenceHelper.getAccessToken()) }
}

/**
 * Sends the given body as built; this class adds only the token.
 */
class UserConsentSaveRequest(val repository: A101MepRepository, val body: SaveCustomerConsentDefinitionsRequest) :
    NetworkBoundRepository<BaseResponse>() {
    override suspend fun fetchRemote() =
        repository.dataSource.run { authService.saveUserConsentDefinitions(preferenceHelper.getAccessToken(), body) }
}

/**
 * The survey answer goes to the campaign service, not the auth service.
 */
class UserExperienceSurveyRequest(val repository: A101MepRepository, val body: UserExperienceRequest) :
    NetworkBoundRepository<UserExperienceResponse>() {
    override suspend fun fetchRemote() =
        repository.dataSource.run { campaignService.saveCustomerExperienceSurvey(preferenceHelper.getAccessToken(), body) }
}

/** One campaign for a deep link; a guest asks without a token. */
class CampaignDetailRequest(val repository: A101MepRepository, val campaignId: String) :
    NetworkBoundRepository<CampaignResponse>() {
    /**
     * Reads login state at fetch time, like ShownCampaignListRequest, and sends the same
     * getCdhCode text in both branches.
     */
    override suspend fun fetchRemote() = repository.dataSource.run {
        val cdhCode = preferenceHelper.getCdhCode().toString()
        if (preferenceHelper.isUserLoggedIn()) campaignService.fetchCampaign(preferenceHelper.getAccessToken(), campaignId, cdhCode)
        else campaignService.fetchCampaign(campaignId, cdhCode)
    }
}

/**
 * Asks for the media by id alone, with no token.
 */
class RecipeMediaRequest(val repository: A101MepRepository, val mediaId: String) : NetworkBoundRepository<RecipeMediaResponse>() {
    override suspend fun fetchRemote() = repository.dataSource.campaignService.getRecipeMedia(mediaId)
}

/** Publishes the popup payloads once they are stored (HomeViewModelTask's default case). */
class HomeDelayedRunnable(viewModel: HomeViewModel) : Runnable by HomeViewModelTask(viewModel, 3)
