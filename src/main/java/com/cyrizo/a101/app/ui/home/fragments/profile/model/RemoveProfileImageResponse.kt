/*
 * Response model whose nullable Boolean payload is mapped by Gson from the key payload and written
 * to a Parcel as a presence flag followed by the value, so writeToParcel and CREATOR must keep the
 * same read and write order.
 */
package com.cyrizo.a101.app.ui.home.fragments.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

class RemoveProfileImageResponse(
    @JsonFieldName("payload") val payload: Boolean?
) : BaseResponse() {
    /**
     * Only payload is compared here; super.equals is not called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveProfileImageResponse) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RemoveProfileImageResponse(payload=$payload)"
    }

    companion object CREATOR : Parcelable.Creator<RemoveProfileImageResponse> {
        /**
         * Reads the flag first and reads a second int only when the flag is non-zero, so null
         * travels as 0, true as 1 then 1, and false as 1 then 0.
         */
        override fun createFromParcel(parcel: Parcel) = RemoveProfileImageResponse(
            payload = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
        )

        override fun newArray(size: Int) = arrayOfNulls<RemoveProfileImageResponse>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            payload.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
        }
    }
}
