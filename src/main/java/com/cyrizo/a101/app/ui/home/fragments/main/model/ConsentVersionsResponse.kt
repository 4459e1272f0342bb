/*
 * Wraps an optional consent payload in a BaseResponse that travels through a Parcel. A presence
 * int comes first, and the payload's own fields follow only when it is non-null.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class ConsentVersionsResponse(
        @SerializedName("payload") val payload: ConsentVersionsResponsePayload?
): BaseResponse() {
    /**
     * The flag is read first, and the payload constructor then reads its fields from the same
     * position, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ConsentVersionsResponsePayload(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(payload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payload.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConsentVersionsResponse> {
        override fun createFromParcel(parcel: Parcel): ConsentVersionsResponse {
            return ConsentVersionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConsentVersionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
