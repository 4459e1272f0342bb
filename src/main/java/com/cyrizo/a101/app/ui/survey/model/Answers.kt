/*
 * Holds one answer option of a survey question, filled by Gson from the JSON keys named in
 * SerializedName and passed between Android components as a Parcelable.
 */
package com.cyrizo.a101.app.ui.survey.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Answers(

	@SerializedName("iconUnicode")
	val iconUnicode: String?,

	@SerializedName("order")
	val order: Int?,

	@SerializedName("answerKey")
	val answerKey: String?,

	@SerializedName("answer")
	val answer: String?,

	@SerializedName("isSelected")
	var selected: Boolean?,

	@SerializedName("question")
	var question: Questions?,

	@SerializedName("hiddenKey")
	val hiddenKey: String?
) : Parcelable
