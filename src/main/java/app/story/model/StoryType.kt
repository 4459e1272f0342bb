/*
 * Story kinds read by Gson; FEATURED sets Story.isFeatured.
 */
package app.story.model

import com.google.gson.annotations.SerializedName

enum class StoryType {
    @SerializedName("regular")
    REGULAR,

    @SerializedName("countdown")
    COUNTDOWN,

    @SerializedName("featured")
    FEATURED,

    NONE
}
