package app.story.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * NONE has no serialized name; type is non-null, so a payload must supply one of the named values.
 */
enum class StoryType {
    @b_2("regular")
    REGULAR,

    @b_2("countdown")
    COUNTDOWN,

    @b_2("featured")
    FEATURED,

    NONE
}
