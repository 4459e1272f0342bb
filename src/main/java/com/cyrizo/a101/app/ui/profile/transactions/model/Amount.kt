/*
 * Holds one amount entry that Gson reads from the JSON keys, and lets it be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * sequence: the label string, then a presence flag and the float for amount, then the text string.
 * CREATOR rebuilds instances through that constructor.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class Amount(
    @field:JsonFieldName("amountLabelText")
    val amountLabelText: String? = null,

    @field:JsonFieldName("amount")
    val amount: Float? = null,

    @field:JsonFieldName("amountText")
    val amountText: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountLabelText)
        // A nullable Float cannot be written directly, so a 1 or 0 presence flag goes ahead of it.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(amount)
        }
        parcel.writeString(amountText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Amount> {
        override fun createFromParcel(parcel: Parcel): Amount {
            return Amount(parcel)
        }

        override fun newArray(size: Int): Array<Amount?> {
            return arrayOfNulls(size)
        }
    }
}
