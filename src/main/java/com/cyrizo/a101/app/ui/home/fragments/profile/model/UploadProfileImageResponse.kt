/*
 * Response model carrying a nullable String payload, mapped by Gson from the key payload and
 * written to a Parcel as a single string.
 */
package com.cyrizo.a101.app.ui.home.fragments.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

class UploadProfileImageResponse(
    @JsonFieldName("payload") val payload: String?
) : BaseResponse() {
    /**
     * Equality and hash depend on payload alone, so two responses with a null payload are equal
     * and both hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadProfileImageResponse) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UploadProfileImageResponse(payload=$payload)"
    }

    companion object CREATOR : Parcelable.Creator<UploadProfileImageResponse> {
        /**
         * A Parcel string can be null, so a null payload written by writeToParcel reads back as
         * null without a separate flag.
         */
        override fun createFromParcel(parcel: Parcel) = UploadProfileImageResponse(
            payload = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<UploadProfileImageResponse>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(payload)
        }
    }
}
