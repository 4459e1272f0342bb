/*
 * Holds the send-code result, an expiration string and a count of seconds, and parcels them as a
 * nullable string followed by an int.
 */
package com.cyrizo.a101.app.ui.register.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

    data class RegisterSmsResponsePayload(
        @JsonFieldName("expirationTime")
        val expirationTime: String?,
        @JsonFieldName("timeSecond")
        val timeSecond: Int,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * timeSecond is a non-null Int, so it needs no presence flag; writeString handles a null
         * expirationTime.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(expirationTime)
            out.writeInt(timeSecond)
        }

        companion object CREATOR : Parcelable.Creator<RegisterSmsResponsePayload> {
            override fun createFromParcel(parcel: Parcel): RegisterSmsResponsePayload {
                // Reads in write order, the string first and then the int.
                return RegisterSmsResponsePayload(parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RegisterSmsResponsePayload?> {
                return arrayOfNulls(size)
            }
        }

    }
