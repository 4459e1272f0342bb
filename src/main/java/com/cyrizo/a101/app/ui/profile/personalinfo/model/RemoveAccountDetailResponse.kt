/*
 * A server response carrying the account deletion details payload; its parcel code writes a
 * presence flag and then the nested payload.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

data class RemoveAccountDetailResponse(
    @JsonFieldName("payload")
    val payload: RemoveAccountDetailResponsePayload?
) : BaseResponse() {
    companion object CREATOR : Parcelable.Creator<RemoveAccountDetailResponse> {
        /**
         * Reads the flag first; 0 gives a null payload, and any other value hands the rest of the
         * parcel to the payload's own reader.
         */
        override fun createFromParcel(parcel: Parcel) =
            RemoveAccountDetailResponse(
                if (parcel.readInt() == 0)
                    null
                else
                    RemoveAccountDetailResponsePayload.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<RemoveAccountDetailResponse>(size)

    }

    /**
     * The writer mirrors that reader: it writes 1 and then the payload's fields, or a lone 0 for
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.payload != null) {
            out.writeInt(1)
            this.payload.writeToParcel(out, flags)
        } else out.writeInt(0)
    }
}
