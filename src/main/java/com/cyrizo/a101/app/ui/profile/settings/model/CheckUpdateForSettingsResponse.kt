/*
 * Carries the settings version-check result so it can be parceled between Android components; Gson
 * fills the nullable payload from the "payload" JSON key. writeToParcel and the private parcel
 * constructor must stay in step: a presence int comes first, then the payload's own fields.
 */
package com.cyrizo.a101.app.ui.profile.settings.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Settings versiyon kontrolü response modeli
 */
data class CheckUpdateForSettingsResponse(
    @JsonFieldName("payload") val payload: CheckUpdateForSettingsResponsePayload?
) : BaseResponse(), Parcelable {
    private constructor(parcel: Parcel) : this(
        // 0 işareti payload'un null olduğunu gösterir
        if (parcel.readInt() == 0) null else CheckUpdateForSettingsResponsePayload.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null payload costs one int 0; otherwise 1 comes before the fields that the payload's
        // CREATOR.createFromParcel reads back.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckUpdateForSettingsResponse> {
            override fun createFromParcel(parcel: Parcel): CheckUpdateForSettingsResponse {
                return CheckUpdateForSettingsResponse(parcel)
            }

            override fun newArray(size: Int): Array<CheckUpdateForSettingsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
