/*
 * Holds the home screen's state in LiveData and observable fields, and fills them from repository
 * request helpers that expose their results as flows of Resource states. getCampaigns starts the
 * own-campaign and home-page-campaign requests side by side, merges their flows and hands every
 * state to HomeStateCollector. mergeCampaigns then joins whichever payloads are set into one
 * ordered campaignList. Viewed campaigns build up through addShownCampaign until
 * sendShownCampaigns reports their ids and empties both lists. The deep-link loaders are suspend
 * functions that publish a fetched item to a single-event LiveData.
 */
package com.cyrizo.a101.app.ui.home

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.FirebaseAnalyticsHelper
import base.BaseViewModel
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import app.home.helpers.A101MepRepository as HomeRepository
import app.home.helpers.CampaignDetailRequest
import app.home.helpers.GetAccountRequest
import app.home.helpers.RecipeMediaRequest
import app.home.helpers.HomePopupRequestsCollector
import app.home.helpers.SaveConsentDefinitionsCoroutine
import app.home.helpers.HomePageCampaignsRequest
import app.home.helpers.HomeStateCollector
import app.home.helpers.OwnCampaignListRequest
import app.home.helpers.ShownCampaignListRequest
import app.home.helpers.SurveyRateRequest
import app.network.Resource
import campaign.CampaignShownRequest as ShownCampaignsRequestBody
import app.ui.SingleEventLiveData
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.OwnCampaignListResponse
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.OwnCampaignPayload
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentVersionsResponsePayload
import com.cyrizo.a101.app.ui.home.fragments.main.model.HomePageCampaignsResponsePayload
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponsePayload
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import consent.ConsentDefinitionBody
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The analytics helper is used only by saveLog; the repository is passed to every request helper.
 */
class HomeViewModel @Inject constructor(
    @JvmField var preferenceHelper: PreferenceHelperImp,
    val homeRepository: HomeRepository,
    val dependencies: FirebaseAnalyticsHelper
) : BaseViewModel() {

    var messageEvent = ObservableField<String>()
    var surveyRate = MutableLiveData<Int>()

    var ownCampaigns = MutableLiveData<com.cyrizo.a101.app.ui.home.fragments.campaigns.models.OwnCampaignListResponse>()

    /**
     * These lateinit payloads are never assigned by this class's own methods. mergeCampaigns
     * checks isInitialized first, but any other read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginCountResponsePayload: UserLoginCountResponsePayload

    lateinit var consentResponsePayload: ConsentVersionsResponsePayload

    lateinit var ownCampaignsPayload: OwnCampaignPayload

    lateinit var homePageCampaignsPayload: HomePageCampaignsResponsePayload

    var loadingEvent = SingleEventLiveData<Boolean>()

    var campaignsAvailable = MutableLiveData<Boolean>()

    var selectedCampaign = SingleEventLiveData<CampaignItem>()
    var selectedRecipeMedia = SingleEventLiveData<RecipeMedia>()

    @JvmField var consentVersions = SingleEventLiveData<ConsentVersionsResponsePayload>()
    @JvmField var loginCountResult = SingleEventLiveData<UserLoginCountResponsePayload>()

    var consentDialogEvent = SingleEventLiveData<Boolean>()
    var surveyAvailable = MutableLiveData<Boolean>()
    var campaignSelected = SingleEventLiveData<Boolean>()
    var campaignDismissed = SingleEventLiveData<Boolean>()
    var campaignTitle = SingleEventLiveData<String>()
    var campaignReady = SingleEventLiveData<Boolean>()
    var campaignMessage = SingleEventLiveData<String>()
    var campaignLink = SingleEventLiveData<String>()
    var campaignSeen = SingleEventLiveData<Boolean>()
    var campaignHidden = SingleEventLiveData<Boolean>()
    /**
     * Kept in step: addShownCampaign appends to both lists and sendShownCampaigns clears both.
     */
    var shownCampaigns = ArrayList<CampaignItem>()
    var shownCampaignIds = ArrayList<String>()
    var isRefreshing = SingleEventLiveData<Boolean>()
    var campaignList = SingleEventLiveData<List<CampaignItem>>()
    var loading = MutableLiveData(false)

    var dismissEvent = ObservableField<Boolean>()
    @JvmField var menuItems = ArrayList<ConsentDefinitionBody>()

    /**
     * Duplicates are found by itemId with a linear scan, so adding items with ids a, b, a keeps
     * two entries and two ids.
     */
    fun addShownCampaign(item: CampaignItem) {
        val shownCampaign = shownCampaigns.firstOrNull { x ->
            x.itemId == item.itemId
        }
        if (shownCampaign != null) return
        shownCampaigns.add(item)
        shownCampaignIds.add(item.itemId)
    }

    /**
     * Both async blocks only build flows; awaiting them in turn just collects the two flows.
     * Nothing is requested until collect.
     */
    fun getCampaigns() {
        viewModelScope.launch {
            try {
                val call1 = async {
                    OwnCampaignListRequest(
                        homeRepository,
                        preferenceHelper.isUserLoggedIn()
                    ).asFlow()
                }

                val call2 = async {
                    HomePageCampaignsRequest(
                        homeRepository
                    ).asFlow()
                }

                val loginCampaignData = call1.await()
                val recipeCampaignData = call2.await()

                // merge collects both flows at once and interleaves their emissions, so the
                // collector may see the two requests' states in any order.
                val combined = merge(loginCampaignData, recipeCampaignData)

                combined.collect(HomeStateCollector(this@HomeViewModel))

            } catch (e: Exception) {
                // Any exception from building or collecting is printed and swallowed, and no
                // LiveData is updated.
                e.printStackTrace()
            }
        }
    }

    fun getSurveyRate() {
        viewModelScope.launch {
            SurveyRateRequest(homeRepository).asFlow()
                .collect { state ->
                    when (state) {
                        is Resource.Success -> {
                            // Null when the body or payload is missing, so observers must accept a
                            // null rate.
                            surveyRate.value = state.data.body()?.payload?.rate
                        }
                        is Resource.Fail -> {
                            // A Fail with no friendly message produces no feedback.
                            state.baseResponse.friendlyMessage?.let { showFriendlyMessage(it) }
                        }
                        is Resource.Error -> {
                            showError(state.throwable)
                        }
                        is Resource.IdentityError -> {
                            // An identity error only clears the loading state; no message is
                            // shown.
                            showLoading(false)
                        }
                        is Resource.Loading -> {}
                    }
                }
        }
    }

    /**
     * Nothing is sent when no campaign was recorded.
     */
    fun sendShownCampaigns() {
        if (shownCampaignIds.isEmpty()) return
        viewModelScope.launch {
            ShownCampaignListRequest(
                homeRepository, ShownCampaignsRequestBody(ArrayList(shownCampaignIds))
            ).asFlow().collect {
            }
        }
        // The flag is reset on each recorded item before both lists are emptied.
        shownCampaigns.forEach { x -> x.isEventSentBefore = false }
        shownCampaigns.clear()
        shownCampaignIds.clear()
    }

    // The names the home feed and its binding use.
    @JvmField val shouldHideMonthlySurvey = ObservableField<Boolean>()
    val customerBalance = MutableLiveData<String?>()
    var currentCampaigns: OwnCampaignListResponse? = null
    /** The balance showcase's end starts the QR showcase. */
    val showCaseShown get() = isRefreshing

    fun saveLog(event: String) = dependencies.logEvent(event)
    /**
     * postValue lets this run off the main thread, and observers receive the balance on the main
     * thread.
     */
    fun postCustomerBalance() = customerBalance.postValue(preferenceHelper.getCustomerBalance())
    fun resetSeenCampaign() {
        campaignSeen.value = false
    }

    // The names the home shell, its popups and the deep links call.
    fun fetchSurveyRate() = getSurveyRate()
    fun loadInitialData() = getCampaigns()
    fun handleError(throwable: Throwable) = showError(throwable)
    fun trackCampaignView(item: CampaignItem) = addShownCampaign(item)

    /** Called once the campaign responses are in: publishes the merged list. */
    fun getOwnCampaignList(customerId: String?) = mergeCampaigns(this)

    fun getPopupRequests() {
        viewModelScope.launch { HomePopupRequestsCollector(this@HomeViewModel).collect() }
    }

    /**
     * As a suspend function it must be called from a coroutine, and it runs in the caller's
     * context.
     */
    suspend fun saveConsentDefinitionsIfNeeded() = SaveConsentDefinitionsCoroutine(this).run()

    /** Keeps the account's id, name and photo in the preferences for the tabs that show them. */
    fun getAccount() {
        viewModelScope.launch {
            GetAccountRequest(homeRepository).asFlow().collect { state ->
                if (state is Resource.Success) state.data.body()?.payload?.let {
                    preferenceHelper.customerId = it.customerId
                    preferenceHelper.profileImageUrl = it.profileImageUrl
                    preferenceHelper.setUserNameSurname(it.name?.trim(), it.surname?.trim())
                }
            }
        }
    }

    /** Deep link CAMPAIGN_DETAIL: the campaign is fetched and selected. */
    suspend fun loadCampaignDetail(campaignId: String?) = CampaignDetailRequest(homeRepository, campaignId.orEmpty())
        .asFlow().collect { if (it is Resource.Success) it.data.body()?.payload?.let { item -> selectedCampaign.value = item } }

    /** Deep link RECIPE_MEDIA_DETAIL: the recipe video is fetched and opened. */
    suspend fun loadRecipeMediaDetail(mediaId: String?) = RecipeMediaRequest(homeRepository, mediaId.orEmpty())
        .asFlow().collect { if (it is Resource.Success) it.data.body()?.payload?.let { media -> selectedRecipeMedia.value = media } }

    companion object {
        // Order: special campaigns, home page campaigns, then own campaigns
        @JvmStatic
        fun mergeCampaigns(model: HomeViewModel) {
            val mergedCampaigns = ArrayList<CampaignItem>()
            if (model::ownCampaignsPayload.isInitialized && !model.ownCampaignsPayload.specialCampaigns.isNullOrEmpty()) {
                model.ownCampaignsPayload.specialCampaigns?.let { mergedCampaigns.addAll(it) }
            }
            if (model::homePageCampaignsPayload.isInitialized && !model.homePageCampaignsPayload.campaigns.isNullOrEmpty()) {
                mergedCampaigns.addAll(model.homePageCampaignsPayload.campaigns)
            }
            if (model::ownCampaignsPayload.isInitialized && !model.ownCampaignsPayload.campaigns.isNullOrEmpty()) {
                mergedCampaigns.addAll(model.ownCampaignsPayload.campaigns)
            }
            // setValue, so this must run on the main thread.
            model.campaignList.value = mergedCampaigns
        }
    }
}
