/*
 * A response holding a nullable Boolean payload, parcelled as a presence flag followed by an
 * optional value.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

data class RemovedAccountResponse(
    @JsonFieldName("payload")
    val payload: Boolean?
) : BaseResponse() {

    companion object CREATOR : Parcelable.Creator<RemovedAccountResponse> {
        /**
         * For payload false the parcel holds 1, 0 and reads back as false; a leading 0 yields null
         * without a second read.
         */
        override fun createFromParcel(parcel: Parcel) =
            RemovedAccountResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<RemovedAccountResponse>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null payload; otherwise 1 is followed by the value
        if (this.payload != null) {
            out.writeInt(1)
            out.writeInt(if (this.payload) 1 else 0)
        } else out.writeInt(0)

    }
}
