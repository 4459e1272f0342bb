package app.story.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable
import java.text.SimpleDateFormat

data class Story(
    @b_2("id")
    val id: String? = null,

    @b_2("title")
    val title: String? = null,

    @b_2("thumbnail")
    val thumbnail: String? = null,

    @b_2("thumbnailTitle")
    val thumbnailTitle: String? = null,

    @b_2("priority")
    val priority: String? = null,

    @b_2("type")
    val type: StoryType,

    @b_2("endDate")
    val endDate: String? = null,

    @b_2("snaps")
    var snaps: ArrayList<Snap>? = null
) : Serializable {

    val isFeatured: Boolean
        get() = type == StoryType.FEATURED

    /**
     * Null snaps give true, empty snaps give false, and otherwise true as soon as any snap is
     * viewed.
     */
    val hasUnviewedSnaps: Boolean
        get() {
            snaps?.apply {
                if (isEmpty()) {
                    return false
                }
                // Returns true on the first viewed snap, so a list with none viewed gives false.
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
