/*
 * Wraps a consent payload in a BaseResponse subclass with manual parceling. A leading int marks
 * whether a payload follows: 1 with its five strings, or 0 alone, which CREATOR turns back into a
 * null payload.
 */
package com.cyrizo.a101.app.ui.register.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

    data class ConsentResponse(
        @JsonFieldName("payload")
        val payload: ConsentResponsePayload?,
    ) : BaseResponse() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConsentResponse> = object : Parcelable.Creator<ConsentResponse> {
                override fun createFromParcel(parcel: Parcel): ConsentResponse {
                    // The flag read here must match the int that writeToParcel wrote first.
                    return ConsentResponse(
                        if (parcel.readInt() != 0) ConsentResponsePayload.CREATOR.createFromParcel(parcel) else null,
                    )
                }

                override fun newArray(size: Int): Array<ConsentResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // With no payload, takeIf yields null and only 0 is written; otherwise 1 is written
            // and then the payload's strings.
            out.takeIf { payload != null }?.writeInt(1)
                ?.also { payload?.writeToParcel(out, flags) }
                ?: out.writeInt(0)
        }


    }
