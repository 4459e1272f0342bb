/*
 * Holds one video or image entry of a campaign, decoded by Gson and parceled as two strings in a
 * fixed order that the private Parcel constructor reads back. CampaignItem writes and reads these
 * entries inside its own parcel, so this order is part of that stream too.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.models

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.campaigndetail.CampaignMediaType
import com.google.gson.annotations.SerializedName as JsonFieldName

data class CampaignMedia(@JsonFieldName("videoUrl") var videoUrl: String? = null,
                         @JsonFieldName("thumbnailUrl") var thumbnailUrl: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrl)
        dest.writeString(thumbnailUrl)
    }

    /**
     * A null or empty videoUrl counts as an image, so an entry with only a thumbnail is IMAGE, and
     * any non-empty videoUrl gives VIDEO.
     */
    fun getMediaType(): CampaignMediaType {
        return if (videoUrl.isNullOrEmpty()) CampaignMediaType.IMAGE else CampaignMediaType.VIDEO
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignMedia> {
            override fun createFromParcel(parcel: Parcel): CampaignMedia? = CampaignMedia(parcel)
            override fun newArray(size: Int): Array<CampaignMedia?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
}
