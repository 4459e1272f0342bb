/*
 * Carries a list of campaign items through a Parcel. It writes a count, then each item's fields
 * through the item's own writeToParcel, and reads them back with CampaignItem.CREATOR.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HomePageCampaignsResponsePayload(
        @SerializedName("campaigns") val campaigns: ArrayList<CampaignItem>
) : Parcelable {
    /**
     * No presence or per-item flags are read, because the declared list and element types are
     * non-null. The first int is the count itself, and a count of 0 yields an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { count ->
                ArrayList<CampaignItem>(count).apply {
                    repeat(count) {
                        add(CampaignItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so the constructor knows how many times to call createFromParcel.
        out.writeInt(campaigns.size)
        campaigns.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomePageCampaignsResponsePayload> {
        override fun createFromParcel(parcel: Parcel): HomePageCampaignsResponsePayload {
            return HomePageCampaignsResponsePayload(parcel)
        }

        override fun newArray(size: Int): Array<HomePageCampaignsResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
