package account

import com.google.gson.annotations.SerializedName

/**
 * Body of account/confirm-sms-token: the phone number and the code the user received by SMS.
 */
data class ConfirmSmsTokenRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("smsCode") val smsCode: String?
)
