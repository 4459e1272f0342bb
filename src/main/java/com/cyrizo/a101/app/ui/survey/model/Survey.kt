package com.cyrizo.a101.app.ui.survey.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * questionCount and answeredCount are stored values, never computed from questions, so they can
 * disagree with it.
 */
@Parcelize
data class Survey(

	@b_2("id")
	val id: String?,

	@b_2("name")
	val name: String?,

	@b_2("questions")
	var questions: MutableList<Questions>?,

	@b_2("isActive")
	val isActive: Boolean?,

	@b_2("questionCount")
	val questionCount: Int?,

	@b_2("answeredCount")
	val answeredCount: Int?,

	@b_2("isCompleted")
	val completed: Boolean?,

	@b_2("creationTime")
	val creationTime: String?
) : Parcelable
