/*
 * Wraps a campaign list payload of a BaseResponse-based reply and parcels it by delegating
 * entirely to GeneralCampaignPayload. writeToParcel hands the parcel to the payload, and the
 * private constructor reads it back through GeneralCampaignPayload.CREATOR, so both ends depend on
 * that class keeping its write and read order matched.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.models

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

data class GeneralCampaignListResponse(@JsonFieldName("payload") val payload: GeneralCampaignPayload) : BaseResponse() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        payload.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeneralCampaignListResponse> {
            override fun createFromParcel(parcel: Parcel): GeneralCampaignListResponse? = GeneralCampaignListResponse(parcel)
            override fun newArray(size: Int): Array<GeneralCampaignListResponse?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(GeneralCampaignPayload.CREATOR.createFromParcel(parcel))
}
