/*
 * Declares Retrofit endpoints for account, SMS verification, tokens, consent, store lookup, update
 * checks, account removal and profile images. Each method is a suspend function that Retrofit
 * turns into an HTTP request, with its relative path resolved against the base URL of the Retrofit
 * instance that builds the service. Callers get a Response wrapper, so non-2xx status codes come
 * back as values to inspect rather than as thrown exceptions. The caller passes Authorization as
 * an argument on each call, so it decides which token goes out.
 */
package com.cyrizo.a101.app.data.service.util

import account.AccountRequest
import account.ConfirmSmsTokenRequest
import account.RefreshTokenRequest
import account.RegisterSmsRequest
import app.account.removal.SaveRemovedAccountRequest
import app.update.request.CheckUpdateRequest
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.cyrizo.a101.app.ui.common.components.updates.models.CheckUpdateResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentVersionsResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponse
import com.cyrizo.a101.app.ui.home.fragments.profile.model.RemoveProfileImageResponse
import com.cyrizo.a101.app.ui.home.fragments.profile.model.UploadProfileImageResponse
import com.cyrizo.a101.app.ui.markets.model.StoreResponse
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountDetailResponse
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemovedAccountResponse
import com.cyrizo.a101.app.ui.profile.settings.model.CheckUpdateForSettingsResponse
import com.cyrizo.a101.app.ui.profile.settings.model.ConsentDefinitionResponse
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import com.cyrizo.a101.app.ui.register.model.ConsentResponse
import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import com.cyrizo.a101.app.ui.register.model.TokenResponse
import app.request.SaveCustomerConsentDefinitionsRequest
import consent.ConsentDefinitionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import upload.RemoveProfileImageRequest
import upload.UploadProfileImageRequest

interface A101AuthService {

    /**
     * The id is URL-encoded into the path; the non-null String type means a value is always
     * present for Retrofit to substitute.
     */
    @GET("consent/{id}")
    suspend fun getConsent(@Path("id") id: String): Response<ConsentResponse>

    /**
     * Takes no Authorization header, so together with registerSms it serves as the step that
     * produces a TokenResponse before any token exists.
     */
    @POST("account/confirm-sms-token")
    suspend fun confirmSmsToken(@Body confirm: ConfirmSmsTokenRequest): Response<TokenResponse>

    @POST("account/register-sms")
    suspend fun registerSms(@Body request: RegisterSmsRequest): Response<RegisterSmsResponse>

    /**
     * The header type is a non-null String, so the caller must always supply a value, unlike the
     * nullable headers further down.
     */
    @GET("account")
    suspend fun getAccount(@Header("Authorization") authorization: String): Response<AccountResponse>

    @PUT("account")
    suspend fun putAccount(@Header("Authorization") authorization: String, @Body request: AccountRequest): Response<AccountResponse>

    /**
     * Both coordinates become query parameters from their Double text form, e.g. latitude 41.0 and
     * longitude 29.0 give store?latitude=41.0&longitude=29.0.
     */
    @GET("store")
    suspend fun getStores(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Response<StoreResponse>

    @GET("account/check-user-login-count")
    suspend fun getUserLoginCount(@Header("Authorization") auth: String): Response<UserLoginCountResponse>

    /**
     * Sends the current Authorization header with the refresh body and returns the same
     * TokenResponse type as confirmSmsToken, so one token-handling path can process both results.
     */
    @POST("account/refresh-token")
    suspend fun refreshToken(
        @Header("Authorization") auth: String,
        @Body body: RefreshTokenRequest
    ): Response<TokenResponse>


    /**
     * These two public endpoints take the same CheckUpdateRequest body but map to different
     * response types, and neither sends an Authorization header.
     */
    @POST("public/checkandgetupdate")
    suspend fun checkUpdate(@Body checkUpdateRequest: CheckUpdateRequest): Response<CheckUpdateResponse>

    @POST("public/checkUpdateForSettings")
    suspend fun checkUpdateForSettings(@Body checkUpdateRequest: CheckUpdateRequest): Response<CheckUpdateForSettingsResponse>

    /**
     * From here on the header parameter is nullable; Retrofit leaves a header out of the request
     * when its value is null, so these calls go out without Authorization when no token is passed.
     */
    @POST("account/save-removed-account")
    suspend fun saveRemovedAccount(@Header("Authorization") authorization :String?,
                                  @Body saveRemovedAccountRequest: SaveRemovedAccountRequest
    ): Response<RemovedAccountResponse>

    @GET("account/check-removed-account-exist")
    suspend fun checkRemovedAccountExist(@Header("Authorization") authorization :String?): Response<RemovedAccountResponse>

    @GET("account/check-user-consent-versions")
    suspend fun getUserConsentVersions(@Header("Authorization") authorization :String?): Response<ConsentVersionsResponse>

    @GET("account/get-removing-account-details")
    suspend fun getRemovingAccountDetails(@Header("Authorization") authorization :String?): Response<RemoveAccountDetailResponse>

    /**
     * Same path as postUserConsentDefinition; only the HTTP method separates reading the
     * definition from writing it.
     */
    @GET("account/user-consent-definition")
    suspend fun getUserConsentDefinition(@Header("Authorization") authorization :String?) : Response<ConsentDefinitionResponse>

    @POST("account/user-consent-definition")
    suspend fun postUserConsentDefinition(@Header("Authorization") authorization :String?,
    @Body consentDefinitionProps: ConsentDefinitionBody
    ): Response<BaseResponse>

    @POST("account/save-customer-consent-definitions")
    suspend fun saveUserConsentDefinitions(@Header("Authorization") authorization :String?,
                                         @Body saveCustomerConsentDefinitionsRequest: SaveCustomerConsentDefinitionsRequest
    ): Response<BaseResponse>

    @POST("account/upload-profile-image")
    suspend fun uploadProfileImage(
        @Header("Authorization") authorization :String?,
        @Body request:UploadProfileImageRequest
    ) : Response<UploadProfileImageResponse>

    @POST("account/remove-profile-image")
    suspend fun removeProfileImage(
        @Header("Authorization") authorization :String?,
        @Body request:RemoveProfileImageRequest
    ) : Response<RemoveProfileImageResponse>
}
