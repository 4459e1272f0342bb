/*
 * Holds one consent record, with its id, title, body text and start and end date strings, and
 * parcels it as five nullable strings. The parcel stores no field names, so writeToParcel and
 * createFromParcel have to keep the same order or values end up in the wrong fields.
 */
package com.cyrizo.a101.app.ui.register.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

    data class ConsentResponsePayload(
        @JsonFieldName("id")
        val id: String?,
        @JsonFieldName("title")
        val title: String?,
        @JsonFieldName("text")
        val text: String?,
        @JsonFieldName("startDate")
        val startDate: String?,
        @JsonFieldName("endDate")
        val endDate: String?,
    ) : Parcelable {
        /**
         * Nothing written contains file descriptors, so no content flags are set.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is id, title, text, startDate, endDate; a null written by writeString is read
         * back as null by readString.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(title)
            out.writeString(text)
            out.writeString(startDate)
            out.writeString(endDate)
        }

        companion object CREATOR : Parcelable.Creator<ConsentResponsePayload> {
            /**
             * The positional arguments follow the write order, so a string read out of turn lands
             * in the wrong property.
             */
            override fun createFromParcel(parcel: Parcel): ConsentResponsePayload {
                return ConsentResponsePayload(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ConsentResponsePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
