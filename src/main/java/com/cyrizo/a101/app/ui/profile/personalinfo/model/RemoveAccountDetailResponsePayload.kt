/*
 * Holds the list of deletion reason options and flattens it into a parcel as a presence flag, a
 * count and then each option in turn, reading them back in the same order.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class RemoveAccountDetailResponsePayload(
    @JsonFieldName("options")
    var options: MutableList<RemoveAccountOptions>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RemoveAccountDetailResponsePayload> {
        override fun createFromParcel(parcel: Parcel): RemoveAccountDetailResponsePayload =
            RemoveAccountDetailResponsePayload(
                if (parcel.readInt() == 0) null
                else {
                    // The element count is followed by each option in order
                    val size = parcel.readInt()
                    // Presizing to the count avoids regrowth; an empty list written as 1, 0 reads
                    // back as an empty list, not null.
                    val list = ArrayList<RemoveAccountOptions>(size)
                    for (i in 0 until size) {
                        list.add(RemoveAccountOptions.createFromParcel(parcel))
                    }
                    list
                }
            )


        override fun newArray(size: Int): Array<out RemoveAccountDetailResponsePayload?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val options = this.options
        if (options != null) {
            out.writeInt(1)
            // For two options this writes 1, 2, then both options' fields, which createFromParcel
            // consumes in that order.
            out.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(out, flags)
            }
        } else out.writeInt(0)
    }
}
