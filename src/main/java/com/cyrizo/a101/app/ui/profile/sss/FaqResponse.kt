/*
 * Wraps the FAQ payload returned under the "payload" JSON key. Its parcel form is just the
 * payload's own fields with no presence flag, since payload is non-null, and the constructor hands
 * the parcel straight to FaqResponsePayload's CREATOR.
 */
package com.cyrizo.a101.app.ui.profile.sss

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

data class FaqResponse(
    @JsonFieldName("payload") val payload: FaqResponsePayload
) : BaseResponse(), Parcelable {

    private constructor(parcel: Parcel) : this(
        FaqResponsePayload.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payload.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FaqResponse> {
        override fun createFromParcel(parcel: Parcel): FaqResponse {
            return FaqResponse(parcel)
        }

        override fun newArray(size: Int): Array<FaqResponse?> {
            return arrayOfNulls(size)
        }
    }
}
