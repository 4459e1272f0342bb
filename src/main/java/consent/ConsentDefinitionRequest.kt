package consent

import com.google.gson.annotations.SerializedName

/**
 * Each property carries its key string in SerializedName, and any of them may be null.
 */
data class ConsentDefinitionBody(
    @SerializedName("customerId") var customerId: String?,
    @SerializedName("consentDefinitionId") var consentDefinitionId: String?,
    @SerializedName("isApproved") var isApproved: Boolean?,
)
