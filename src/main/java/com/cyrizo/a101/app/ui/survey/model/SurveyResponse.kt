/*
 * Wraps the survey payload in the shared BaseResponse type for Gson parsing.
 */
package com.cyrizo.a101.app.ui.survey.model

import com.cyrizo.a101.app.data.service.model.BaseResponse
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class SurveyResponse(

	@SerializedName("payload")
	val payload: SurveyResponsePayload
): BaseResponse()
