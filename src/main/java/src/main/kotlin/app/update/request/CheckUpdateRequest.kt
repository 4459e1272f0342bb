package app.update.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable and serialized under the names given in their annotations.
 */
data class CheckUpdateRequest(
    @b_2("platformEnum")
    private val platformEnum: String?,
    @b_2("version")
    private val version: String?
)
