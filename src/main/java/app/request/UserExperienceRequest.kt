package app.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both answer fields are nullable, so either may be left unset.
 */
data class UserExperienceRequest(
    @field:b_2(value = "answerText") var answerText: String?,
    @field:b_2(value = "answerTextBoxText") var answerTextBoxText: String?
)
