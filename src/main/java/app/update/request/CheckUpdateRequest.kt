/*
 * Platform and version that Gson serializes under the JSON names given.
 */
package app.update.request

import com.google.gson.annotations.SerializedName

data class CheckUpdateRequest(
    @SerializedName("platformEnum")
    private val platformEnum: String?,
    @SerializedName("version")
    private val version: String?
)
