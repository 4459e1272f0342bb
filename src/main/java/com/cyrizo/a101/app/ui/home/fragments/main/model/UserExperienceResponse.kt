/*
 * Wraps one experience payload, parsed from the JSON "payload" field, and moves it through a
 * Parcel. writeToParcel hands the whole body to the payload, and the nested creator reads it back
 * with the payload's own CREATOR, so both sides share the payload's field order.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable

import com.cyrizo.a101.app.data.service.model.BaseResponse

import com.google.gson.annotations.SerializedName as JsonFieldName

data class UserExperienceResponse constructor(

    @JsonFieldName("payload")
    val payload: UserExperienceResponsePayload
) : BaseResponse(){
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserExperienceResponse> = UserExperienceResponseCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written before the payload, unlike the login count response, so the
        // creator always expects payload fields next in the parcel.
        payload.writeToParcel(parcel, flags)
    }

    class UserExperienceResponseCreator : Parcelable.Creator<UserExperienceResponse> {
        override fun createFromParcel(parcel: Parcel): UserExperienceResponse {
            val payload = UserExperienceResponsePayload.CREATOR.createFromParcel(parcel)
            
            return UserExperienceResponse(payload)
        }

        override fun newArray(size: Int): Array<UserExperienceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
