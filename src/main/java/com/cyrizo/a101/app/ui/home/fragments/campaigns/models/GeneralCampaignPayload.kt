/*
 * Holds one page of campaign items with its paging counters, filled from JSON through the Gson
 * field names and passed between Android components as a Parcelable. The Parcel carries no field
 * names, so writeToParcel and the Parcel constructor must handle the six fields in the same order.
 * CREATOR is the entry point Android uses to rebuild the object from a Parcel.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class GeneralCampaignPayload (
    @JsonFieldName("hasNextPage") val hasNextPage: Boolean,
    @JsonFieldName("hasPreviousPage") val hasPreviousPage: Boolean,
    @JsonFieldName("items") val items: ArrayList<CampaignItem>,
    @JsonFieldName("page") val page: Int,
    @JsonFieldName("totalCount") val totalCount: Int,
    @JsonFieldName("totalPages") val totalPages:Int
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<CampaignItem>(size).apply {
                // Reads exactly the count written just before the items, and each CampaignItem
                // consumes its own fields, so the items must be restored before page.
                repeat(size) { add(CampaignItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 and read back as "not zero", so true writes 1 and any
        // nonzero int reads as true.
        parcel.writeInt(if (this.hasNextPage) 1 else 0)
        parcel.writeInt(if (this.hasPreviousPage) 1 else 0)
        parcel.writeInt(this.items.size)
        for (param in this.items) {
            param.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.page)
        parcel.writeInt(this.totalCount)
        parcel.writeInt(this.totalPages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralCampaignPayload> {
        override fun createFromParcel(parcel: Parcel): GeneralCampaignPayload {
            return GeneralCampaignPayload(parcel)
        }

        override fun newArray(size: Int): Array<GeneralCampaignPayload?> {
            return arrayOfNulls(size)
        }
    }
}
