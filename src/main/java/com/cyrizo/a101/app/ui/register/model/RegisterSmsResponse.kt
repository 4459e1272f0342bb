/*
 * Wraps the payload of the send-code response in a BaseResponse subclass. Parceling writes a
 * presence flag before the payload, 1 followed by its fields or 0 alone, and CREATOR reads that
 * flag to rebuild the payload or leave it null.
 */
package com.cyrizo.a101.app.ui.register.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

    data class RegisterSmsResponse(
        @JsonFieldName("payload")
        val payload: RegisterSmsResponsePayload?,
    ) : BaseResponse() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RegisterSmsResponse> = object : Parcelable.Creator<RegisterSmsResponse> {
                override fun createFromParcel(parcel: Parcel): RegisterSmsResponse {
                    // A zero flag gives a null payload without reading anything further.
                    return RegisterSmsResponse(
                        if (parcel.readInt() != 0) RegisterSmsResponsePayload.CREATOR.createFromParcel(parcel) else null,
                    )
                }

                override fun newArray(size: Int): Array<RegisterSmsResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The elvis branch runs only when takeIf finds no payload, so exactly one flag is
            // written.
            out.takeIf { payload != null }?.writeInt(1)
                ?.also { payload?.writeToParcel(out, flags) }
                ?: out.writeInt(0)
        }


    }
