/*
 * Wraps the usage-detail payload in a BaseResponse. The payload stays null when the JSON does not
 * include it.
 */
package com.cyrizo.a101.app.ui.profile.plus.model

import com.cyrizo.a101.app.data.service.model.BaseResponse
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UsageDetailResponse(
    @SerializedName("payload")
    val payload: UsageDetailResponsePayload?
) : BaseResponse()
