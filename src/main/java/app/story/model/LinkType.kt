/*
 * Link kinds Gson reads from JSON; NONE has no serialized name.
 */
package app.story.model

import com.google.gson.annotations.SerializedName

enum class LinkType {
    @SerializedName("button")
    BUTTON,

    @SerializedName("text")
    TEXT,

    NONE
}
