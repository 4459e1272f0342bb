/*
 * Carries the body of a survey response: the survey itself, its id and the customer id.
 */
package com.cyrizo.a101.app.ui.survey.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * surveyId is its own JSON field and is not copied from survey.id.
 */
@Parcelize
data class SurveyResponsePayload(

	@SerializedName("id")
	val id: String?,

	@SerializedName("customerId")
	val customerId: String?,

	@SerializedName("survey")
	val survey: Survey?,

	@SerializedName("surveyId")
	val surveyId: String?,

	@SerializedName("name")
	val name: String?
) : Parcelable
