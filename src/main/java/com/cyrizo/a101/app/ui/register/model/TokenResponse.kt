/*
 * Wraps a token payload in a BaseResponse subclass and parcels it behind a 1/0 presence flag. The
 * payload itself is read with parcelize's parcelableCreator, which looks up TokenResponsePayload's
 * CREATOR by reflection, so that class has to provide one.
 */
package com.cyrizo.a101.app.ui.register.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

    data class TokenResponse(
        @JsonFieldName("payload")
        val payload: TokenResponsePayload?,
    ) : BaseResponse() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TokenResponse> = object : Parcelable.Creator<TokenResponse> {
                override fun createFromParcel(parcel: Parcel): TokenResponse {
                    // If the flag is non-zero the payload is read through the looked-up creator;
                    // otherwise the payload is null.
                    return TokenResponse(
                        if (parcel.readInt() != 0) parcelableCreator<TokenResponsePayload>().createFromParcel(parcel) else null,
                    )
                }

                override fun newArray(size: Int): Array<TokenResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null payload makes takeIf yield null, so only 0 is written; otherwise 1 comes
            // before the payload's own fields.
            out.takeIf { payload != null }?.writeInt(1)
                ?.also { payload?.writeToParcel(out, flags) }
                ?: out.writeInt(0)
        }


    }
