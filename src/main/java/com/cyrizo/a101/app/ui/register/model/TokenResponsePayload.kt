/*
 * Carries the access and refresh tokens, the role and both expiry times as strings. Gson fills
 * them under the JSON names shown, and @Parcelize lets the object travel in a Bundle. Only
 * expirationTime may be null.
 */
package com.cyrizo.a101.app.ui.register.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class TokenResponsePayload(
    @SerializedName("expirationTime")
    val expirationTime: String?,

    @SerializedName("role")
    val role: String,

    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("refreshToken")
    val refreshToken: String,

    @SerializedName("refreshTokenExpirationTime")
    val refreshTokenExpirationTime: String
) : Parcelable
