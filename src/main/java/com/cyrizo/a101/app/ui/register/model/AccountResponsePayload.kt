/*
 * Carries the account as Gson parses it from JSON keys that match each field, and moves it between
 * components as a Parcelable. writeToParcel and createFromParcel share one order of nineteen
 * values, written and read with writeValue and readValue so that nulls survive. Adding, removing
 * or reordering a constructor field means changing the list, the count and the cast indices
 * together.
 */
package com.cyrizo.a101.app.ui.register.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's account. isRegistered stays true until the registration form is saved;
 * birthDate reads as "yyyy-MM-dd'T'HH:mm:ss". Parcelled field by field in declaration order.
 */
data class AccountResponsePayload(
    @SerializedName("customerId") val customerId: String?,
    @SerializedName("cdhCode") val cdhCode: Int?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("birthDate") val birthDate: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("profileImageUrl") val profileImageUrl: String?,
    @SerializedName("isRegistered") val isRegistered: Boolean?,
    @SerializedName("emailPermission") val emailPermission: Boolean?,
    @SerializedName("smsPermission") val smsPermission: Boolean?,
    @SerializedName("callPermission") val callPermission: Boolean?,
    @SerializedName("membershipPermission") val membershipPermission: Boolean?,
    @SerializedName("tomPermission") val tomPermission: Boolean?,
    @SerializedName("newsletterConsent") val newsletterConsent: Boolean?,
    @SerializedName("callConsent") val callConsent: Boolean?,
    @SerializedName("mailConsent") val mailConsent: Boolean?,
    @SerializedName("pushConsent") val pushConsent: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null Int or Boolean is written as a null
        // marker and comes back as null, not 0 or false.
        listOf(
            customerId, cdhCode, phone, name, surname, email, birthDate, gender, profileImageUrl, isRegistered,
            emailPermission, smsPermission, callPermission, membershipPermission, tomPermission,
            newsletterConsent, callConsent, mailConsent, pushConsent
        ).forEach(parcel::writeValue)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AccountResponsePayload> {
        override fun createFromParcel(parcel: Parcel): AccountResponsePayload {
            // The count must match the 19 values written, or every later value is read into the
            // wrong field.
            val v = List(19) { parcel.readValue(AccountResponsePayload::class.java.classLoader) }
            // Each index maps to the constructor position of the same number, so v[1] is cdhCode
            // as an Int and v[9] is isRegistered. A value of the wrong type fails here with
            // ClassCastException.
            return AccountResponsePayload(
                v[0] as String?, v[1] as Int?, v[2] as String?, v[3] as String?, v[4] as String?,
                v[5] as String?, v[6] as String?, v[7] as String?, v[8] as String?, v[9] as Boolean?,
                v[10] as Boolean?, v[11] as Boolean?, v[12] as Boolean?, v[13] as Boolean?, v[14] as Boolean?,
                v[15] as Boolean?, v[16] as Boolean?, v[17] as Boolean?, v[18] as Boolean?
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<AccountResponsePayload>(size)
    }
}
