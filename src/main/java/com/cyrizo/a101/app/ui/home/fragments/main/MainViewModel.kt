/*
 * Loads the home screen's products, punch cards and recipes, and publishes them to observable
 * fields and LiveData that the UI binds to. Each get method launches a coroutine in viewModelScope
 * and creates a new fetcher over the shared repository. It collects the fetcher's Resource stream
 * and turns Success, Fail, Error and IdentityError into field updates or base-class error and
 * loading calls. The many fetch and load wrappers route to these same three loaders. loadData
 * starts several independent coroutines, so their results can arrive in any order.
 */
package com.cyrizo.a101.app.ui.home.fragments.main

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.home.getSettingsCoroutine
import androidx.lifecycle.viewModelScope
import analytics.FirebaseAnalyticsHelper
import app.home.MainRepository
import app.home.PunchCardsFetcher
import app.home.ProductsFetcher
import app.home.RecipesFetcher
import app.network.Resource
import app.ui.SingleEventLiveData
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.StaticComeToday
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductsResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.PunchCardsResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.PunchCardsResponsePayload
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import com.cyrizo.a101.app.ui.recipe.model.RecipesResponse
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The repository is handed to every fetcher this class creates, and the analytics helper is used
 * only when recipes load successfully.
 */
class MainViewModel @Inject constructor(
    val repository: MainRepository,
    private val analytics: FirebaseAnalyticsHelper,
) : BaseViewModel() {

    var productsLoaded = false
    var punchCardsLoaded = false
    var recipesLoaded = false
    var campaignLoaded = false

    var pageIndex = 0
    var pageSize = 0
    var isFirstLoad = true

    /**
     * Holds null when a success has no payload items, and a one-element list holding null after an
     * Error, so bound views must handle both.
     */
    @JvmField val products = ObservableField<ArrayList<ProductItems?>?>()
    @JvmField val recipes = ObservableField<ArrayList<RecipeMedia>?>()
    /**
     * getPunchCards sets this and currentPunches to the same response object.
     */
    val punchCards = MutableLiveData<PunchCardsResponse?>()
    val selectedProduct = SingleEventLiveData<ProductItems>()
    val isLoading = SingleEventLiveData<Boolean>()
    val campaign = ObservableField<CampaignItem?>()

    // The names the home feed and its bindings use for the same state.
    @JvmField val currentPunches = ObservableField<PunchCardsResponse?>()
    /**
     * Unlike currentPunches, which is a separate field kept in step only inside getPunchCards,
     * these three are the very same objects as the originals, so observers of either name are
     * notified together.
     */
    @JvmField val currentCampaign = campaign
    @JvmField val featureRecipes = recipes
    @JvmField val productList = products
    /** The MEP products (the fourth punch card opens their list). */
    val mepCampaigns = MutableLiveData<ArrayList<ProductItems?>?>()
    val productDetail = MutableLiveData<ProductItems?>()
    val cloneAppEnabled = MutableLiveData<Boolean?>()
    var countdownFinished = false
    /** Pull to refresh: one refresh a pull, and the pull must come back to the top first. */
    @JvmField var isRefreshing = false
    @JvmField var canRefresh = true
    var isProductScrollTracked = false
    var retryCount = 0
    var punchRetryCount = 0
    var punchCount = 0
    var counter = 0
    /** The come-today list shows the static items (staticComeToday) instead of the campaigns. */
    var isShowStatic = false
    var isLoggedIn = false

    /**
     * fetchProductDetails reloads the whole product list into products; it does not touch
     * productDetail.
     */
    fun fetchPunchCards() = getPunchCards()
    fun fetchReward() = getPunchCards()
    fun fetchProductDetails() = getProducts()

    /** Recipes, and the settings that say whether a cloned app may run. */
    fun fetchHomeData() {
        getRecipes()
        // Runs in its own coroutine, separate from the recipes coroutine, so neither waits for the
        // other.
        viewModelScope.launch { getSettingsCoroutine(this@MainViewModel) }
    }

    fun setIdentityError(logout: Boolean) = showIdentityError(logout)

    // What a pull to refresh loads again.
    fun loadBalance() = getPunchCards()
    /**
     * Starts three separate coroutines (recipes, settings, products) whose results may land in any
     * order.
     */
    fun loadData() {
        fetchHomeData()
        getProducts()
    }
    fun loadMainData() = loadData()
    fun loadSettings() = viewModelScope.launch { getSettingsCoroutine(this@MainViewModel) }
    fun loadAccountState() = loadBalance()

    fun getProducts() {
        viewModelScope.launch {
            // Each call creates its own collector, so overlapping calls run in parallel and the
            // last Success to arrive decides the list.
            ProductsFetcher(repository).fetch().collect {
                when (it) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> {
                        // Loading is cleared only on Success; Fail and Error leave it as it was.
                        setLoading(false)
                        products.set((it.data.body() as ProductsResponse?)?.payload?.items)
                        // mepCampaigns receives the same list reference that products now holds,
                        // not a copy.
                        mepCampaigns.value = products.get()
                    }
                    is Resource.Fail -> it.baseResponse.friendlyMessage?.also { msg ->
                        showError(msg)
                    }
                    is Resource.Error -> {
                        showError(it.throwable)
                        // The single null entry lets the list show one placeholder row, not an
                        // empty list.
                        products.set(arrayListOf(
                            null
                        ))
                    }
                    is Resource.IdentityError -> showLoading(true)
                }
            }
        }
    }

    fun getPunchCards() {
        viewModelScope.launch {
            PunchCardsFetcher(repository).fetch().collect {
                when (it) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> {
                        // Padding changes the payload list inside the response body in place, so
                        // the response published below already holds the placeholders; a null
                        // payload is published unchanged.
                        if((it.data.body() as PunchCardsResponse?)?.payload != null ) {
                            // Pad the card list with empty placeholders
                            (it.data.body() as PunchCardsResponse?)?.payload?.run {
                                if (size < 4) {
                                    // The range is fixed from the starting size, so a list of 2
                                    // gets two placeholders (i = 2, 3) and ends with 4
                                    // entries; lists of 4 or more stay as they are.
                                    for (i in size until 4)
                                        add(PunchCardsResponsePayload())
                                }
                            }
                        }
                        // currentPunches is set first inside also, then punchCards.value;
                        // viewModelScope runs on the main dispatcher, which LiveData.value
                        // requires.
                        punchCards.value = it.data.body().also { response -> currentPunches.set(response) }
                    }
                    is Resource.Fail -> it.baseResponse.friendlyMessage?.also { msg -> showError(msg) }
                    is Resource.Error -> showError(it.throwable)
                    is Resource.IdentityError -> showLoading(true)
                }
            }
        }
    }

    fun getRecipes() {
        viewModelScope.launch {
            RecipesFetcher(repository).fetch().collect {
                when (it) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> {
                        setLoading(false)
                        val response = it.data.body() as RecipesResponse?
                        if (!response?.payload?.id.isNullOrEmpty()) {
                            // The event is logged only when the payload id is non-null and
                            // non-empty; recipes are set either way, possibly to null.
                            analytics.logEvent("recipes_successful")
                        }
                        recipes.set(response?.payload?.recipeMedias)
                    }
                    is Resource.Fail -> it.baseResponse.friendlyMessage?.also { msg -> showError(msg) }
                    is Resource.Error -> showError(it.throwable)
                    is Resource.IdentityError -> showLoading(true)
                }
            }
        }
    }

    /**
     * Wraps the single item built below, so the static come-today list always has exactly one
     * entry.
     */
    fun createStaticItems(staticComeToday: StaticComeToday?) = listOf(createCampaignItem(staticComeToday))

    /**
     * Fills only the image URL and title from the static entry and passes null or false
     * positionally for everything else; a null input gives an item whose image and title are also
     * null.
     */
    fun createCampaignItem(staticComeToday: StaticComeToday?) = CampaignItem(
        null, null, null, null, null, null, null,
        staticComeToday?.staticImageUrl,
        staticComeToday?.title,
        null, null, null, null, null, null, null, null, null,
        false, false, false,
        null, null, null, null, null, null, null,
        false
    )
}
