/*
 * Wraps an OwnCampaignPayload as a BaseResponse so it can be parceled, and the Parcel holds only
 * the payload's own fields, written and read by OwnCampaignPayload.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.models

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

data class OwnCampaignListResponse(
    @JsonFieldName("payload") val payload: OwnCampaignPayload
) : BaseResponse() {
    constructor(parcel: Parcel) : this(
        OwnCampaignPayload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the payload is written here, and the Parcel constructor reads only the payload
        // back, so the two stay in step.
        payload.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OwnCampaignListResponse> {
        override fun createFromParcel(parcel: Parcel): OwnCampaignListResponse {
            return OwnCampaignListResponse(parcel)
        }

        override fun newArray(size: Int): Array<OwnCampaignListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
