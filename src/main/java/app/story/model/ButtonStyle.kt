/*
 * Button styles Gson reads from JSON; CENTERED maps from "text".
 */
package app.story.model

import com.google.gson.annotations.SerializedName

enum class ButtonStyle {
    @SerializedName("full")
    FULL,

    @SerializedName("text")
    CENTERED,

    NONE
}
