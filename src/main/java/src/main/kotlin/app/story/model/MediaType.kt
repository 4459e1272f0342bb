package app.story.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * NONE carries no serialized name and is never read from payload text.
 */
enum class MediaType {
    @b_2("image")
    IMAGE,

    @b_2("gif")
    GIF,

    @b_2("video")
    VIDEO,

    NONE
}
