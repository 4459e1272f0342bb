/*
 * Carries a title and an optional list of consent entries, where any entry may itself be null, and
 * moves them through a Parcel. The list is framed by a presence flag and a count, and each element
 * by its own flag. This lets the constructor rebuild nulls at both levels in their original
 * positions.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ConsentVersionsResponsePayload(
        @SerializedName("title") val title: String,
        @SerializedName("consentDefinitions") val consentDefinitions: MutableList<ConsentDefinitions?>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                // The count says how many element records follow. For a list of [a, null], the
                // parcel holds 1, 2, 1, then a's fields, then 0.
                val count = parcel.readInt()
                ArrayList<ConsentDefinitions?>(count).apply {
                    repeat(count) {
                        // Each element starts with its flag. A nonzero flag passes the parcel to
                        // ConsentDefinitions, which reads exactly that element's fields and leaves
                        // the position at the next flag.
                        add(if (parcel.readInt() == 0) null else ConsentDefinitions(parcel))
                    }
                }
            } else null
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if(consentDefinitions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(consentDefinitions.size)
            consentDefinitions.forEach {
                if(it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentVersionsResponsePayload> {
        override fun createFromParcel(parcel: Parcel): ConsentVersionsResponsePayload {
            return ConsentVersionsResponsePayload(parcel)
        }

        override fun newArray(size: Int): Array<ConsentVersionsResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
