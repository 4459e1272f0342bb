/*
 * Wraps the login count payload, which may be absent, and moves it through a Parcel. writeToParcel
 * writes an int flag first, 0 for null and 1 for present, and then the payload's fields; the
 * creator reads the flag and calls the payload CREATOR only when the flag is non-zero.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable

import com.cyrizo.a101.app.data.service.model.BaseResponse

import com.google.gson.annotations.SerializedName as JsonFieldName

data class UserLoginCountResponse constructor(
    @JsonFieldName("payload")
    val payload: UserLoginCountResponsePayload?
) : BaseResponse(){
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLoginCountResponse> =
            UserLoginCountResponseCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    class UserLoginCountResponseCreator : Parcelable.Creator<UserLoginCountResponse> {
        override fun createFromParcel(parcel: Parcel): UserLoginCountResponse {
            val payload =
                if (parcel.readInt() == 0)
                    null
                else
                    UserLoginCountResponsePayload.CREATOR.createFromParcel(parcel)

            return UserLoginCountResponse(payload)
        }

        override fun newArray(size: Int): Array<UserLoginCountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
