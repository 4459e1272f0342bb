package account

import com.google.gson.annotations.SerializedName

/**
 * Body of account/register-sms: the formatted phone number and the code field sent with it.
 */
data class RegisterSmsRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("smsCode") val smsCode: String?
)
