/*
 * Declares Retrofit endpoints for campaigns, stories, punch cards, shopping and transaction
 * history, recipes, products, FAQs, QR data, surveys, usage details and app settings. Several
 * paths appear twice as overloads, one with an Authorization header and one without, so the caller
 * chooses whether the request carries a token. For paged lists, Retrofit drops a null page from
 * the URL, so passing null leaves the page choice to the server. Every call is a suspend function
 * returning a Response, so status checks and null bodies are handled by the caller.
 */
package com.cyrizo.a101.app.data.service.util

import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignResponse
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.GeneralCampaignListResponse
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.OwnCampaignListResponse
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.StoryListResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.HomePageCampaignsResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductDetailResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductsResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.PunchCardsResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.SurveyRateResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserExperienceResponse
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrProductsResponse
import com.cyrizo.a101.app.ui.home.fragments.qrcode.model.QrCodeResponse
import com.cyrizo.a101.app.ui.profile.balance.BalanceFaqResponse
import com.cyrizo.a101.app.ui.profile.plus.model.UsageDetailResponse
import com.cyrizo.a101.app.ui.profile.sss.FaqResponse
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryResponse
import com.cyrizo.a101.app.ui.profile.transactions.model.TransactionsHistoryResponse
import com.cyrizo.a101.app.ui.recipe.model.RecipeCategoryByIdResponse
import com.cyrizo.a101.app.ui.recipe.model.RecipeCategoryResponse
import com.cyrizo.a101.app.ui.recipe.model.RecipeMediaResponse
import com.cyrizo.a101.app.ui.recipe.model.RecipesResponse
import com.cyrizo.a101.app.ui.splash.model.SettingsResponse
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import com.cyrizo.a101.app.ui.survey.model.SurveyResponsePayload
import campaign.CampaignShownRequest
import app.request.UserExperienceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface A101CampaignService {

    /**
     * page is a non-null Int here, so the query is always present; for example, page 2 gives
     * campaign?page=2.
     */
    @GET("campaign")
    suspend fun fetchCampaigns(@Query("page") page: Int): Response<GeneralCampaignListResponse>

    /**
     * Both fetchCampaign overloads hit the same URL; this one adds the Authorization header and
     * the next one sends none. Kotlin picks between them by argument count, so three strings
     * select this version.
     */
    @GET("campaign/{campaignId}/{cdhCode}")
    suspend fun fetchCampaign(@Header("Authorization") auth: String, @Path("campaignId") campaignId: String, @Path("cdhCode") cdhCode: String): Response<CampaignResponse>

    @GET("campaign/{campaignId}/{cdhCode}")
    suspend fun fetchCampaign(@Path("campaignId") campaignId: String, @Path("cdhCode") cdhCode: String): Response<CampaignResponse>

    /**
     * Same overload pattern as fetchCampaign: with a token the request carries the header, and
     * without one only the path is sent.
     */
    @GET("homepage/customer-campaigns/{cdhCode}")
    suspend fun fetchCustomerCampaigns(@Header("Authorization") auth: String, @Path("cdhCode") cdhCode: String): Response<OwnCampaignListResponse>

    @GET("homepage/customer-campaigns/{cdhCode}")
    suspend fun fetchCustomerCampaigns(@Path("cdhCode") cdhCode: String): Response<OwnCampaignListResponse>

    @GET("homepage/home-page-campaigns")
    suspend fun getHomePageCampaigns(): Response<HomePageCampaignsResponse>


    /**
     * cdhCode is an Int here but a String in the campaign paths; Retrofit writes its decimal text
     * into the path, e.g. 1234 gives homepage/punch-cards/1234.
     */
    @GET("homepage/punch-cards/{cdhCode}")
    suspend fun fetchPunchCards(@Header("Authorization") auth: String, @Path("cdhCode") cdhCode: Int): Response<PunchCardsResponse>

    @GET("story")
    suspend fun fetchStories(): Response<StoryListResponse>

    /**
     * The header is nullable, so a null token leaves out Authorization entirely; a null page
     * likewise leaves out the page query.
     */
    @GET("shoppinghistory/shopping-histories/{cdhCode}")
    suspend fun getShoppingHistory(
        @Header("Authorization") auth: String?,
        @Path("cdhCode") cdhCode: Int,
    @Query("page") page: Int?
    ): Response<ShoppingHistoryResponse>

    /**
     * Sends no Authorization header; only the path code and the optional page are in the request.
     */
    @GET("transactionhistory/histories/{cdhCode}")
    suspend fun getHistory(
        @Path("cdhCode") cdhCode: Int,
        @Query("page") page: Int?
    ): Response<TransactionsHistoryResponse>

    @GET("recipe/get-recipe-categories")
    suspend fun getRecipeCategories(@Query("page") page: Int?):Response<RecipeCategoryResponse>

    @GET("recipe/{recipeCategoryId}")
    suspend fun getRecipeByCategory(
        @Path("recipeCategoryId") recipeCategoryId: String,
        @Query("page") page: Int?):Response<RecipeCategoryByIdResponse>

    @GET("recipe/get-highlights-recipes")
    suspend fun getRecipes():Response<RecipesResponse>

    @GET("recipe/get-recipe-media-by-id/{recipeMediaId}")
    suspend fun getRecipeMedia(@Path("recipeMediaId") recipeMediaId:String) : Response<RecipeMediaResponse>


    /**
     * Two getProducts overloads share the product path; this one adds cdhCode as a query
     * parameter, e.g. cdhCode 5 with page null gives product?cdhCode=5.
     */
    @GET("product")
    suspend fun getProducts(@Query("cdhCode") cdhCode: Int,  @Query("page") page: Int?): Response<ProductsResponse>

    @GET("product")
    suspend fun getProducts(@Query("page") page: Int?): Response<ProductsResponse>

    @GET("product/{productId}")
    suspend fun getProductDetail(@Path("productId") productId: String): Response<ProductDetailResponse>

    @GET("faq/get-balance-earnings-faq")
    suspend fun fetchBalanceFaq(): Response<BalanceFaqResponse>

    @GET("faq/get-all-faq")
    suspend fun fetchFaq(): Response<FaqResponse>

    @GET("qrproduct")
    suspend fun getQrProducts(): Response<QrProductsResponse>

    /**
     * getSurvey and postSurvey share the customer-survey path and response type and differ only by
     * GET versus POST.
     */
    @GET("survey/customer-survey")
    suspend fun getSurvey(
        @Header("Authorization") auth: String?
    ): Response<SurveyResponse>

    @GET("survey/customer-survey-rate")
    suspend fun getSurveyRate(
        @Header("Authorization") authorization: String?
    ): Response<SurveyRateResponse>

    @POST("survey/save-customer-experience-survey")
    suspend fun saveCustomerExperienceSurvey(
        @Header("Authorization") auth: String?,
        @Body request: UserExperienceRequest
    ): Response<UserExperienceResponse>

    @POST("survey/customer-survey")
    suspend fun postSurvey(
        @Header("Authorization") auth: String?,
        @Body payload: SurveyResponsePayload
    ): Response<SurveyResponse>

    @GET("qrcode")
    suspend fun getQrCode(@Header("Authorization") auth: String?): Response<QrCodeResponse>


    @GET("usagedetail/usage-details/{cdhCode}")
    suspend fun getUsageDetails(
        @Header("Authorization") auth: String?,
        @Path("cdhCode") cdhCode: Int
    ) : Response<UsageDetailResponse>

    /**
     * Response<Any?> leaves the body type open, so parsing depends on the converter configured on
     * the Retrofit instance, while callers can still read the status code.
     */
    @POST("campaign/campaign-shown")
    suspend fun sendShownCampaignList(@Header("Authorization") auth: String, @Body list:CampaignShownRequest): Response<Any?>

    /**
     * The overload without a header sends the same POST; Kotlin picks it when no auth string is
     * passed.
     */
    @POST("campaign/campaign-shown")
    suspend fun sendShownCampaignList(@Body list:CampaignShownRequest): Response<Any?>

    @GET("setting/get-settings")
    suspend fun getSettings(): Response<SettingsResponse>

}
