/*
 * Implements the preference contract on one SecurePreferences instance, each accessor reading or
 * writing a single key in the file named by prefFileName. Writes go through the core-ktx edit
 * block, which applies them asynchronously while later reads in the process already see them.
 * Missing strings read as empty, except the two base URLs, which fall back to built-in defaults.
 */
package com.cyrizo.a101.app.data.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.dialog.isNullOrEmptyValue
import com.cyrizo.a101.app.utils.AppLocale
import com.securepreferences.SecurePreferences
import javax.inject.Inject

class PreferenceHelperImp @Inject constructor(
    context: Context,
    prefFileName: String
) : PreferenceHelper {

    companion object {
        private const val CYRIZO_SECURE_SHARED_PREFERENCES_NAME = "cyrizo_secure_shared_preferences"

        /**
         * Stored key names; renaming one orphans values saved under the old name, which then read
         * back as defaults.
         */
        const val PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN"
        const val PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN"
        const val PREF_KEY_BASE_URL = "PREF_KEY_BASE_URL"
        const val PREF_KEY_CAMPAIGN_BASE_URL = "PREF_KEY_CAMPAIGN_BASE_URL"
        const val PREF_KEY_CDH_CODE = "PREF_KEY_CDH_CODE"
        const val PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE"
        const val PREF_KEY_TOKEN_SHOW_ON_BOARDING = "PREF_KEY_TOKEN_SHOW_ON_BOARDING"
        const val PREF_KEY_TOKEN_SHOW_SHOW_CASE = "PREF_KEY_TOKEN_SHOW_SHOW_CASE"
        const val PREF_KEY_CUSTOMER_ID = "PREF_KEY_CUSTOMER_ID"
        const val PREF_KEY_CUSTOMER_BALANCE = "PREF_KEY_CUSTOMER_BALANCE"
        const val PREF_KEY_PHONE_NUMBER = "PREF_KEY_PHONE_NUMBER"
        const val PREF_KEY_ROLE = "PREF_KEY_ROLE"
        const val PREF_KEY_NAME_SURNAME = "PREF_KEY_NAME_SURNAME"
        const val PREF_KEY_PROFILE_URL = "PREF_KEY_PROFILE_URL"


    }


    /**
     * The single store behind every accessor below.
     */
    private val mPrefs: SharedPreferences =
        SecurePreferences(context, "cyrizo", prefFileName)


    override fun getAccessToken(): String {
        // A missing key yields the empty-string default; toString only turns the nullable result
        // into a non-null String.
        return mPrefs.getString(PREF_KEY_ACCESS_TOKEN, "").toString()
    }

    override fun setAccessToken(token: String?) {

        // Blank input clears the token: in the SharedPreferences contract putString with null acts
        // like remove, so getAccessToken then returns an empty string.
        if (token.isNullOrEmptyValue()) {
            mPrefs.edit {
                putString(PREF_KEY_ACCESS_TOKEN, null)
            }
        } else {
            // Saved with the Bearer prefix so readers get a ready Authorization header value, e.g.
            // "abc123" becomes "Bearer abc123"; callers pass the raw token, since a prefixed one
            // would be prefixed twice.
            mPrefs.edit {
                putString(PREF_KEY_ACCESS_TOKEN, "Bearer $token")
            }
        }

    }

    override fun getRefreshToken(): String {
        return mPrefs.getString(PREF_KEY_REFRESH_TOKEN, "").toString()
    }

    override fun setRefreshToken(RefreshToken: String?) {
        mPrefs.edit {
            putString(PREF_KEY_REFRESH_TOKEN, RefreshToken)
        }
    }

    override fun getCurrentUserLoggedInMode(): Int {
        // An unset key reads as 0, so whether a fresh install counts as logged in depends on the
        // logged-out type's number.
        return mPrefs.getInt(
            PREF_KEY_USER_LOGGED_IN_MODE,
            0
        )
    }

    /**
     * Writes the same number that isUserLoggedIn compares against.
     */
    override fun setCurrentUserLoggedInMode(mode: AppLocale.LoggedInMode) =
        mPrefs.edit { putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType()) }

    /**
     * Never null here despite the nullable type; an unset flag reads as false.
     */
    override fun isShowOnBoarding(): Boolean? {
        return mPrefs.getBoolean(PREF_KEY_TOKEN_SHOW_ON_BOARDING, false)
    }

    override fun setShowOnBoarding(isShow: Boolean) {
        mPrefs.edit {
            putBoolean(PREF_KEY_TOKEN_SHOW_ON_BOARDING, isShow)
        }
    }

    override fun isShowShowCase(): Boolean? {
        return mPrefs.getBoolean(PREF_KEY_TOKEN_SHOW_SHOW_CASE, false)
    }

    override fun setShowShowCase(isShow: Boolean) {
        mPrefs.edit {
            putBoolean(PREF_KEY_TOKEN_SHOW_SHOW_CASE, isShow)
        }
    }

    override fun getBaseURL(): String? {
        // Returns the built-in auth endpoint until setBaseURL stores one; storing null removes the
        // key and restores this default.
        return mPrefs.getString(PREF_KEY_BASE_URL, "https://auth.plus.a101.com.tr/api/")
    }

    override fun getCampaignBaseURL(): String? {
        return mPrefs.getString(
            PREF_KEY_CAMPAIGN_BASE_URL,
            "https://campaign.plus.a101.com.tr/api/"
        )
    }

    override fun getCustomerId(): String {
        return mPrefs.getString(PREF_KEY_CUSTOMER_ID, "").toString()
    }

    override fun setCustomerId(baseUrl: String?) {
        mPrefs.edit {
            putString(PREF_KEY_CUSTOMER_ID, baseUrl)
        }
    }

    override fun getCustomerBalance(): String {
        return mPrefs.getString(PREF_KEY_CUSTOMER_BALANCE, "").toString()
    }

    override fun setCustomerBalance(baseUrl: String?) {
        mPrefs.edit {
            putString(PREF_KEY_CUSTOMER_BALANCE, baseUrl)
        }
    }

    override fun getEncryptedPhoneNumber(): String {
        return mPrefs.getString(PREF_KEY_PHONE_NUMBER, "").toString()
    }

    override fun setEncryptedPhoneNumber(phoneNumber: String?) {
        mPrefs.edit {
            putString(PREF_KEY_PHONE_NUMBER, phoneNumber)
        }
    }

    override fun getRole(): String {
        return mPrefs.getString(PREF_KEY_ROLE, "").toString()
    }

    override fun setRole(role: String?) {
        mPrefs.edit {
            putString(PREF_KEY_ROLE, role)
        }
    }

    override fun getUserNameSurname(): String? {
        return mPrefs.getString(PREF_KEY_NAME_SURNAME, "")
    }

    /**
     * Text before the first space: after setUserNameSurname("Ada", "Lovelace") the stored "Ada
     * Lovelace" gives "Ada".
     */
    override fun getName(): String? {
        return mPrefs.getString(PREF_KEY_NAME_SURNAME, "")?.substringBefore(" ")
    }

    /**
     * Text after the first space, so "Mary Ann Smith" gives "Ann Smith"; with no space the whole
     * value is returned.
     */
    override fun getSurname(): String? {
        return mPrefs.getString(PREF_KEY_NAME_SURNAME, "")?.substringAfter(" ")
    }

    override fun setUserNameSurname(name: String?, surname: String?) {
        mPrefs.edit {
            putString(PREF_KEY_NAME_SURNAME, "$name $surname")
        }
    }

    override fun getProfileImageUrl(): String? {
        return mPrefs.getString(PREF_KEY_PROFILE_URL, "")
    }

    override fun setProfileImageUrl(url: String?) {
        mPrefs.edit {
            putString(PREF_KEY_PROFILE_URL, url)
        }
    }

    /**
     * -1 marks a code never set; the return type narrows the interface's Int? to Int.
     */
    override fun getCdhCode() = mPrefs.getInt(PREF_KEY_CDH_CODE, -1)

    override fun setCdhCode(cdhCode: Int) {
        mPrefs.edit {
            putInt(PREF_KEY_CDH_CODE, cdhCode)
        }
    }

    override fun setBaseURL(baseUrl: String?) {
        mPrefs.edit {
            putString(PREF_KEY_BASE_URL, baseUrl)
        }
    }

    override fun setCampaignBaseURL(baseUrl: String?) {
        mPrefs.edit {
            putString(PREF_KEY_CAMPAIGN_BASE_URL, baseUrl)
        }
    }


    // Property forms of the accessors above, under which Kotlin callers read and write them.
    var accessToken: String
        /**
         * JvmName is needed because the property's default JVM accessor names would clash with
         * getAccessToken and setAccessToken above.
         */
        @JvmName("accessTokenProperty") get() = getAccessToken()
        @JvmName("accessTokenProperty") set(value) = setAccessToken(value)
    var refreshToken: String
        @JvmName("refreshTokenProperty") get() = getRefreshToken()
        @JvmName("refreshTokenProperty") set(value) = setRefreshToken(value)
    /**
     * Nullable on write, so assigning null removes the role; reads still return a non-null String.
     */
    var role: String?
        @JvmName("roleProperty") get() = getRole()
        @JvmName("roleProperty") set(value) = setRole(value)
    var customerId: String?
        @JvmName("customerIdProperty") get() = getCustomerId()
        @JvmName("customerIdProperty") set(value) = setCustomerId(value)
    var cdhCode: Int
        @JvmName("cdhCodeProperty") get() = getCdhCode()
        @JvmName("cdhCodeProperty") set(value) = setCdhCode(value)
    var profileImageUrl: String?
        @JvmName("profileImageUrlProperty") get() = getProfileImageUrl()
        @JvmName("profileImageUrlProperty") set(value) = setProfileImageUrl(value)
    var isShowOnBoarding: Boolean
        /**
         * Comparing with true turns the nullable method result into a plain Boolean.
         */
        @JvmName("showOnBoardingProperty") get() = isShowOnBoarding() == true
        @JvmName("showOnBoardingProperty") set(value) = setShowOnBoarding(value)
    val encryptedPhoneNumber: String
        @JvmName("encryptedPhoneNumberProperty") get() = getEncryptedPhoneNumber()

    /**
     * True for any stored mode other than the logged-out type.
     */
    fun isUserLoggedIn(): Boolean {
        return getCurrentUserLoggedInMode() != AppLocale.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()
    }

}
