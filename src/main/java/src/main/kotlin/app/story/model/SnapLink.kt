package app.story.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializable so it can travel inside a Snap between screens.
 */
data class SnapLink(
    @b_2("title")
    val title: String? = null,

    @b_2("link")
    val link: String? = null,

    @b_2("buttonColor")
    val buttonColor: String? = null,

    @b_2("buttonTitleColor")
    val buttonTitleColor: String? = null,

    @b_2("style")
    val style: ButtonStyle? = null,

    @b_2("type")
    val type: LinkType? = null

) : Serializable
