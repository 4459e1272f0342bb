/*
 * Request body holding an account removal reason and its description, each serialized by Gson
 * under its annotated name.
 */
package app.account.removal

import com.google.gson.annotations.SerializedName as JsonFieldName

data class SaveRemovedAccountRequest(

    @JsonFieldName("removingReasonText")
    var removingReasonText: String?,

    @JsonFieldName("removingReasonDescriptionText")
    var removingReasonDescriptionText: String?
)
