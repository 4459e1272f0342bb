/*
 * Carries a barcode value with its label and description, read by Gson from the JSON keys, and
 * makes it Parcelable. The three strings are written and read in one fixed order, so reordering
 * either side alone would put values into the wrong fields. CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class Barcode(
    @field:JsonFieldName("barcodeLabelText")
    val barcodeLabelText: String? = null,

    @field:JsonFieldName("barcodeDescription")
    val barcodeDescription: String? = null,

    @field:JsonFieldName("barcode")
    val barcode: String? = null

) : Parcelable {
    /**
     * Reads the strings in writeToParcel order: label, then description, then barcode; null
     * strings round-trip through writeString and readString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcodeLabelText)
        parcel.writeString(barcodeDescription)
        parcel.writeString(barcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Barcode> {
        override fun createFromParcel(parcel: Parcel): Barcode {
            return Barcode(parcel)
        }

        override fun newArray(size: Int): Array<Barcode?> {
            return arrayOfNulls(size)
        }
    }
}
