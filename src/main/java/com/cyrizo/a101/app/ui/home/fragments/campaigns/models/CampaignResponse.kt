/*
 * Wraps a single campaign payload of a BaseResponse-based reply and parcels it by writing only the
 * payload's CampaignItem fields. The private constructor rebuilds the payload through
 * CampaignItem.CREATOR, so no other part of the response crosses the parcel.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.models

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

data class CampaignResponse(@JsonFieldName("payload") val payload: CampaignItem) : BaseResponse() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        payload.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignResponse> {
            override fun createFromParcel(parcel: Parcel): CampaignResponse? = CampaignResponse(parcel)
            override fun newArray(size: Int): Array<CampaignResponse?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(CampaignItem.CREATOR.createFromParcel(parcel))
}
