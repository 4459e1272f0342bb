/*
 * Describes one survey and its list of questions as read by Gson, and can be put into a Bundle or
 * Intent as a Parcelable.
 */
package com.cyrizo.a101.app.ui.survey.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * questionCount and answeredCount are read from JSON as given, not computed from questions, so
 * they can differ from that list's size.
 */
@Parcelize
data class Survey(

	@SerializedName("id")
	val id: String?,

	@SerializedName("name")
	val name: String?,

	@SerializedName("questions")
	var questions: MutableList<Questions>?,

	@SerializedName("isActive")
	val isActive: Boolean?,

	@SerializedName("questionCount")
	val questionCount: Int?,

	@SerializedName("answeredCount")
	val answeredCount: Int?,

	@SerializedName("isCompleted")
	val completed: Boolean?,

	@SerializedName("creationTime")
	val creationTime: String?
) : Parcelable
