package consent

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property carries its key string in b_2, and any of them may be null.
 */
data class ConsentDefinitionBody(
    @b_2("customerId") var customerId: String?,
    @b_2("consentDefinitionId") var consentDefinitionId: String?,
    @b_2("isApproved") var isApproved: Boolean?,
)
