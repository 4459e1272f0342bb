package com.cyrizo.a101.app.ui.survey.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * answered is a var, so changing it alters hashCode; don't mutate instances held as hash keys.
 */
@Parcelize
data class Questions(

	@SerializedName("order")
	val order: Int?,

	@SerializedName("question")
	val question: String?,

	@SerializedName("questionKey")
	val questionKey: String?,

	@SerializedName("iconUnicode")
	val iconUnicode: String?,

	@SerializedName("questionType")
	val questionType: String?,

	@SerializedName("isAnswered")
	var answered: Boolean?,

	@SerializedName("answers")
	val answers: List<Answers>?,

	@SerializedName("backgroundColor")
	val backgroundColor: String?,

	@SerializedName("hiddenKey")
	val hiddenKey: String?
) : Parcelable
