/*
 * Holds one consent entry, filled by Gson from the JSON keys in its annotations, and copies it
 * through an Android Parcel. writeToParcel and the Parcel constructor must keep the same order:
 * id, then title, then each nullable Boolean as a presence int followed by its 0/1 value.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentDefinitions(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String?,
        @SerializedName("isApproved") val isApproved: Boolean?,
        @SerializedName("required") private val required: Boolean?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, and a null id string fails the !! check. For
     * isApproved written as 1 then 0, the first readInt says present and the second gives false.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // Writing a flag before the value keeps false (1 then 0) apart from null (0 alone).
        if(isApproved == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isApproved == true) 1 else 0)
        }
        if(required == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (required == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentDefinitions> {
        override fun createFromParcel(parcel: Parcel): ConsentDefinitions {
            return ConsentDefinitions(parcel)
        }

        override fun newArray(size: Int): Array<ConsentDefinitions?> {
            return arrayOfNulls(size)
        }
    }
}
