/*
 * Wraps an optional campaigns payload in a BaseResponse that travels through a Parcel. A 1 or 0
 * presence int is written first, and the payload's own fields follow only when it is non-null.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class HomePageCampaignsResponse(
        @SerializedName("payload") val payload: HomePageCampaignsResponsePayload?
): BaseResponse() {
    /**
     * The presence flag must be consumed before delegating, so the payload reads from the position
     * right after it.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else HomePageCampaignsResponsePayload(parcel)) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(payload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payload.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomePageCampaignsResponse> {
        override fun createFromParcel(parcel: Parcel): HomePageCampaignsResponse {
            return HomePageCampaignsResponse(parcel)
        }

        override fun newArray(size: Int): Array<HomePageCampaignsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
