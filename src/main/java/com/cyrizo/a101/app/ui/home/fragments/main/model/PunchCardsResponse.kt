/*
 * Wraps a list of punch-card entries and writes it to a Parcel as a presence flag, the list size,
 * and a per-element flag followed by that element's own fields. createFromParcel consumes exactly
 * that sequence, so the two methods form one format and must stay in step.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class PunchCardsResponse(
    @SerializedName("payload")
    val payload: ArrayList<PunchCardsResponsePayload?>?
): BaseResponse() {
    companion object CREATOR : Parcelable.Creator<PunchCardsResponse> {
        override fun createFromParcel(parcel: Parcel): PunchCardsResponse {
            var array: ArrayList<PunchCardsResponsePayload?>? = null

            // A zero flag means the list itself was null
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The size read here decides how many element flags are consumed. A written size
                // of 0 gives an empty list, which is distinct from the null list produced by a 0
                // presence flag.
                array = ArrayList(size)

                for( i in 0 until size) {
                    array.add(
                        if(parcel.readInt() == 0)
                            null
                        else
                            PunchCardsResponsePayload.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            return PunchCardsResponse(array)
        }

        override fun newArray(size: Int): Array<PunchCardsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payload.size)

            payload.forEach {
                if(it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // After the 1 flag, each element writes its own fields, and
                    // PunchCardsResponsePayload.CREATOR reads them back in the same order.
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
