/*
 * Request body whose two nullable strings Gson writes as "answerText" and "answerTextBoxText".
 */
package app.request

import com.google.gson.annotations.SerializedName

data class UserExperienceRequest(
    @field:SerializedName(value = "answerText") var answerText: String?,
    @field:SerializedName(value = "answerTextBoxText") var answerTextBoxText: String?
)
