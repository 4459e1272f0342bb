package account

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT account: the form's texts, then the five permission flags in the order the forms
 * pass them.
 */
data class AccountRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("emailPermission") val emailPermission: Boolean?,
    @SerializedName("smsPermission") val smsPermission: Boolean?,
    @SerializedName("callPermission") val callPermission: Boolean?,
    @SerializedName("membershipPermission") val membershipPermission: Boolean?,
    @SerializedName("tomPermission") val tomPermission: Boolean?
)
