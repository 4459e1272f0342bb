package app.story.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * CENTERED is read from "text", not from its own name.
 */
enum class ButtonStyle {
    @b_2("full")
    FULL,

    @b_2("text")
    CENTERED,

    NONE
}
