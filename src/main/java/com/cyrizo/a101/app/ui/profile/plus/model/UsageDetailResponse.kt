package com.cyrizo.a101.app.ui.profile.plus.model

import com.cyrizo.a101.app.data.service.model.BaseResponse
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * The payload is nullable, so callers must handle a response without one.
 */
@Parcelize
data class UsageDetailResponse(
    @b_2("payload")
    val payload: UsageDetailResponsePayload?
) : BaseResponse()
