/*
 * Declares the contract for persisted session and user data (tokens, login mode, first-run flags,
 * service base URLs and customer profile fields), each exposed as a getter and setter pair over
 * one store.
 */
package com.cyrizo.a101.app.data.preference

import com.cyrizo.a101.app.utils.AppLocale

interface PreferenceHelper {

    fun getAccessToken(): String

    fun setAccessToken(AccessToken: String?)

    fun getRefreshToken(): String

    fun setRefreshToken(RefreshToken: String?)

    fun getCurrentUserLoggedInMode(): Int

    /**
     * The mode is persisted as its numeric type, which is why the matching getter returns Int
     * rather than the enum.
     */
    fun setCurrentUserLoggedInMode(mode: AppLocale.LoggedInMode)

    fun isShowOnBoarding(): Boolean?

    fun setShowOnBoarding(isShow: Boolean)

    fun isShowShowCase(): Boolean?

    fun setShowShowCase(isShow: Boolean)

    fun getBaseURL(): String?

    fun getCampaignBaseURL(): String?

    fun getCustomerId(): String

    fun setCustomerId(baseUrl: String?)

    fun getCustomerBalance(): String

    fun setCustomerBalance(baseUrl: String?)

    fun getEncryptedPhoneNumber(): String

    fun setEncryptedPhoneNumber(baseUrl: String?)

    fun getRole(): String

    fun setRole(baseUrl: String?)

    fun getUserNameSurname(): String?

    fun getName(): String?

    fun getSurname(): String?

    fun setUserNameSurname(baseUrl: String?, surname: String?)

    fun getProfileImageUrl(): String?

    fun setProfileImageUrl(baseUrl: String?)

    fun getCdhCode(): Int?

    fun setCdhCode(cdhCode: Int)

    fun setBaseURL(baseUrl: String?)

    fun setCampaignBaseURL(baseUrl: String?)

}
