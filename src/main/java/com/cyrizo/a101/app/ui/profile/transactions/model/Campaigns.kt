/*
 * Holds a campaign's description, name and image URL as parsed by Gson, and makes it Parcelable
 * for passing between components. writeToParcel and the Parcel constructor handle the three
 * strings in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class Campaigns(
    @field:JsonFieldName("description")
    val description: String? = null,

    @field:JsonFieldName("name")
    val name: String? = null,

    @field:JsonFieldName("imageUrl")
    val imageUrl: String? = null

) : Parcelable {
    /**
     * The order here must match writeToParcel exactly: description, then name, then imageUrl.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Campaigns> {
        override fun createFromParcel(parcel: Parcel): Campaigns {
            return Campaigns(parcel)
        }

        override fun newArray(size: Int): Array<Campaigns?> {
            return arrayOfNulls(size)
        }
    }
}
