package com.cyrizo.a101.app.ui.survey.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep question from pointing back to a Questions that lists this answer, or parceling and equals
 * recurse endlessly.
 */
@Parcelize
data class Answers(

	@b_2("iconUnicode")
	val iconUnicode: String?,

	@b_2("order")
	val order: Int?,

	@b_2("answerKey")
	val answerKey: String?,

	@b_2("answer")
	val answer: String?,

	@b_2("isSelected")
	var selected: Boolean?,

	@b_2("question")
	var question: Questions?,

	@b_2("hiddenKey")
	val hiddenKey: String?
) : Parcelable
