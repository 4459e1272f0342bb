package app.story.model

import com.google.gson.annotations.SerializedName
import android.view.View
import java.io.Serializable
import storyconfig.ZoomScaleType

data class Snap(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("mediaType")
    val mediaType: MediaType? = null,

    @SerializedName("mediaUrl")
    val mediaURL: String? = null,

    @SerializedName("link")
    val link: SnapLink? = null,

    @SerializedName("title")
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

    // The names the viewer and the bindings use for the fields above.
    val mediaUrl: String? get() = mediaURL
    val seen: Boolean get() = isViewed
    var contentReady: Boolean
        get() = isContentReady
        @JvmName("updateContentReady") set(value) { isContentReady = value }
    var progressDuration: Long?
        get() = snapProgressDuration
        set(value) { snapProgressDuration = value }
    var status: SnapProgressStatus?
        get() = snapProgressStatus
        set(value) { snapProgressStatus = value }

    /** The snap has a link to open. */
    val hasAction: Boolean get() = !link?.link.isNullOrEmpty()

    /** Opens the snap's link through the app's story listener. */
    fun onSnapClicked(view: View?) {
        if (view != null) ZoomScaleType.listItemState?.onSnapLinkClick(view, this)
    }
}
