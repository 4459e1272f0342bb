package com.cyrizo.a101.app.ui.survey.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so check survey before reading its questions.
 */
@Parcelize
data class SurveyResponsePayload(

	@b_2("id")
	val id: String?,

	@b_2("customerId")
	val customerId: String?,

	@b_2("survey")
	val survey: Survey?,

	@b_2("surveyId")
	val surveyId: String?,

	@b_2("name")
	val name: String?
) : Parcelable
