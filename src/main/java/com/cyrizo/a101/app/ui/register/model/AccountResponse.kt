/*
 * Wraps the account payload of a BaseResponse and parcels it by hand. writeToParcel writes a flag
 * first, 1 followed by the payload fields or 0 alone, and CREATOR reads that flag to decide
 * whether to read a payload, so a null payload comes back as null.
 */
package com.cyrizo.a101.app.ui.register.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

    data class AccountResponse(
        @JsonFieldName("payload")
        val payload: AccountResponsePayload?,
    ) : BaseResponse() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AccountResponse> = object : Parcelable.Creator<AccountResponse> {
                override fun createFromParcel(parcel: Parcel): AccountResponse {
                    // A non-zero flag means the payload's fields follow in the order its own
                    // CREATOR reads them.
                    return AccountResponse(
                        if (parcel.readInt() != 0) AccountResponsePayload.CREATOR.createFromParcel(parcel) else null,
                    )
                }

                override fun newArray(size: Int): Array<AccountResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // takeIf gives null when there is no payload, which falls through to writeInt(0);
            // after writeInt(1) the chain yields Unit, so the elvis branch is skipped.
            out.takeIf { payload != null }?.writeInt(1)
                ?.also { payload?.writeToParcel(out, flags) }
                ?: out.writeInt(0)
        }


    }
