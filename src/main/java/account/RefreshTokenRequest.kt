package account

import com.google.gson.annotations.SerializedName

/**
 * Body of account/refresh-token; the old access token goes in the Authorization header.
 */
data class RefreshTokenRequest(@SerializedName("refreshToken") val refreshToken: String?)
