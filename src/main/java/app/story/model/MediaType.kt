/*
 * Snap media kinds Gson reads from JSON; NONE has no serialized name.
 */
package app.story.model

import com.google.gson.annotations.SerializedName

enum class MediaType {
    @SerializedName("image")
    IMAGE,

    @SerializedName("gif")
    GIF,

    @SerializedName("video")
    VIDEO,

    NONE
}
