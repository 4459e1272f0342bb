package com.cyrizo.a101.app.ui.survey.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * answered is a var, so changing it alters hashCode; don't mutate instances held as hash keys.
 */
@Parcelize
data class Questions(

	@b_2("order")
	val order: Int?,

	@b_2("question")
	val question: String?,

	@b_2("questionKey")
	val questionKey: String?,

	@b_2("iconUnicode")
	val iconUnicode: String?,

	@b_2("questionType")
	val questionType: String?,

	@b_2("isAnswered")
	var answered: Boolean?,

	@b_2("answers")
	val answers: List<Answers>?,

	@b_2("backgroundColor")
	val backgroundColor: String?,

	@b_2("hiddenKey")
	val hiddenKey: String?
) : Parcelable
