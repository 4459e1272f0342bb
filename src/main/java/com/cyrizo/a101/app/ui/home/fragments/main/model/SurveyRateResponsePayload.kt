/*
 * Holds a customer id and an optional rating, and parcels them as the id string followed by a
 * presence int and, when a rating is present, the rate.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurveyRateResponsePayload(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("rate")
    val rate: Int?
): Parcelable {
    companion object CREATOR: Parcelable.Creator<SurveyRateResponsePayload> {
        override fun createFromParcel(parcel: Parcel): SurveyRateResponsePayload {
            // customerId is non-null, so the string read back is asserted with !!, and a parcel
            // holding null in that slot throws NullPointerException here. A rate of 4 is read as
            // the flags 1 then 4, while a lone 0 gives null.
            return SurveyRateResponsePayload(
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SurveyRateResponsePayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        if(rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
