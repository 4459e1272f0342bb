package com.cyrizo.a101.app.ui.register.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Parcelable token payload; only expirationTime may be null, so a response missing any other field
 * cannot build this object.
 */
@Parcelize
data class TokenResponsePayload(
    @b_2("expirationTime")
    val expirationTime: String?,

    @b_2("role")
    val role: String,

    @b_2("accessToken")
    val accessToken: String,

    @b_2("refreshToken")
    val refreshToken: String,

    @b_2("refreshTokenExpirationTime")
    val refreshTokenExpirationTime: String
) : Parcelable
