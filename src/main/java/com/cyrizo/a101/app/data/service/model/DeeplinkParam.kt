/*
 * Holds a page name and an optional string map, filled by Gson from the "pageName" and "params"
 * keys and copied through Parcels. The map is written as a 0/1 presence marker, then its size,
 * then alternating key and value strings, and createFromParcel rebuilds it in that same order.
 */
package com.cyrizo.a101.app.data.service.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DeeplinkParam(
        @field:SerializedName("pageName") var pageName: String?,
        @field:SerializedName("params") val params : HashMap<String, String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        params.let { notNull  ->
            if(notNull==null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The size tells the reader how many pairs to read; a map {"id":"7"} is written as
                // 1, 1, "id", "7".
                parcel.writeInt(notNull.size)
                notNull.forEach {
                    parcel.writeString(it.key)
                    parcel.writeString(it.value)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeeplinkParam> {
        override fun createFromParcel(parcel: Parcel): DeeplinkParam {
            return DeeplinkParam(
                parcel.readString(),
                    parcel.readInt().let { notNull ->
                        if(notNull==0) null
                        else {
                            val hash = hashMapOf<String, String>()
                            // The pair count is read once, when the range is built, before any key
                            // is read.
                            for (x in 0 until parcel.readInt()) {
                                // The key is read before the value, which matches the write order.
                                hash[parcel.readString()!!] = parcel.readString()!!
                            }
                            hash
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<DeeplinkParam?> {
            return arrayOfNulls(size)
        }
    }
}
