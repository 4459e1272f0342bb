/*
 * A story as Gson reads it, with its snaps, plus derived flags for featured, viewed, playable and
 * expired states. Because it and Snap are Serializable, a whole story with its snap list can be
 * stored as one Serializable value.
 */
package app.story.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat

data class Story(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("thumbnailTitle")
    val thumbnailTitle: String? = null,

    @SerializedName("priority")
    val priority: String? = null,

    @SerializedName("type")
    val type: StoryType,

    @SerializedName("endDate")
    val endDate: String? = null,

    @SerializedName("snaps")
    var snaps: ArrayList<Snap>? = null
) : Serializable {

    val isFeatured: Boolean
        get() = type == StoryType.FEATURED

    val hasViewedSnaps: Boolean
        get() {
            // A null list counts as viewed through the elvis below, an empty list counts as not
            // viewed, and otherwise the result is true once any snap has isViewed set.
            snaps?.apply {
                if (isEmpty()) {
                    return false
                }
                firstOrNull { it.isViewed }?.let { return true }
            } ?: return true
            return false
        }

    /** The row's image. */
    val imageUrl: String? get() = thumbnail

    /** The story has snaps to play. */
    val isPlayable: Boolean get() = !snaps.isNullOrEmpty()

    /** A story whose end date has passed. */
    val isExpired: Boolean
        get() = endDate?.let { runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(it)!!.time < System.currentTimeMillis() }.getOrNull() } ?: false
}
