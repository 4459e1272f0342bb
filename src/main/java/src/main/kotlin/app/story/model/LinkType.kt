package app.story.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * NONE has no serialized name, so it never matches an incoming value.
 */
enum class LinkType {
    @b_2("button")
    BUTTON,

    @b_2("text")
    TEXT,

    NONE
}
