/*
 * A snap's link as Gson reads it: target, button title and colours as strings, style and type, all
 * nullable; Snap.hasAction treats a null or empty link as none.
 */
package app.story.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnapLink(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("buttonColor")
    val buttonColor: String? = null,

    @SerializedName("buttonTitleColor")
    val buttonTitleColor: String? = null,

    @SerializedName("style")
    val style: ButtonStyle? = null,

    @SerializedName("type")
    val type: LinkType? = null

) : Serializable
