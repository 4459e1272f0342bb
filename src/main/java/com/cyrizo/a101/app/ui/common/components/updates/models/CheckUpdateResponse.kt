/*
 * Gson model for the update-check response; its own field is the nullable payload, and the other
 * fields come from BaseResponse.
 */
package com.cyrizo.a101.app.ui.common.components.updates.models

import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckUpdateResponse(
    @JsonFieldName("payload")
    val payload: CheckUpdateResponsePayload?,
) : BaseResponse()
