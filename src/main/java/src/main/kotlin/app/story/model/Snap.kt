package app.story.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

data class Snap(
    @b_2("id")
    val id: String? = null,

    @b_2("mediaType")
    val mediaType: MediaType? = null,

    @b_2("mediaUrl")
    val mediaURL: String? = null,

    @b_2("link")
    val link: SnapLink? = null,

    @b_2("title")
    val title: String? = null,

    val storyType: StoryType? = null,

    var snapProgressStatus: SnapProgressStatus? = null,
    var snapProgressDuration: Long? = null,
    var isContentReady: Boolean = false
) : Serializable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy.
     */
    var isViewed: Boolean = false

    /**
     * Video snaps last 15000 ms (15 s); every other media type, including null, lasts 5000 ms.
     */
    val duration: Long
        get() = if (mediaType == MediaType.VIDEO) {
            15000 // video snaps
        } else {
            5000 // all other media
        }

    /**
     * Null when mediaURL is null; the check is case-sensitive, so ".MP4" gives false.
     */
    val isMp4: Boolean?
        get() = mediaURL?.endsWith(".mp4")
}
