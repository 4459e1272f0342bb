/*
 * Describes one product with the JSON keys given in its annotations and copies all twenty fields
 * through a Parcel. Strings go through writeString, which can carry null itself. The nullable Int,
 * Double and Boolean fields each get a 1/0 presence int first. The Parcel constructor reads in the
 * same order as writeToParcel, so adding or moving a field means changing the property list, the
 * constructor's positional arguments and writeToParcel together. Private fields such as id,
 * barcode and price cannot be read from outside, yet they still travel in the parcel and count in
 * equals and copy.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductItems(
        @SerializedName("id") private val id: String?,
        @SerializedName("sourceId") private val sourceId: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("dynamicLink") val dynamicLink: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("campaignCode") val campaignCode: String?,
        @SerializedName("barcode") private val barcode: String?,
        @SerializedName("brand") private val brand: String?,
        @SerializedName("group") private val group: String?,
        @SerializedName("header") val header: String?,
        @SerializedName("headerRewardValue") val headerRewardValue: String?,
        @SerializedName("headerRewardText") val headerRewardText: String?,
        @SerializedName("modifyDate") private val modifyDate: String?,
        @SerializedName("price") private val price: Double?,
        @SerializedName("priceText") val priceText: String?,
        @SerializedName("netPrice") private val netPrice: Double?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("smallImageUrl") private val smallImageUrl: String?,
        @SerializedName("usedValue") val usedValue: Boolean?

) : Parcelable {
    /**
     * Arguments are positional. The second reads a flag and then an Int for sourceId. The
     * fifteenth and seventeenth read a flag and then a Double for price and netPrice. The last
     * reads a flag and then a 0/1 Int for usedValue. Every other argument is a plain string, and
     * any mismatch with writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // sourceId is framed by a flag because a bare Int cannot express null.
        if (sourceId == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(sourceId)
        }
        out.writeString(name)
        out.writeString(dynamicLink)
        out.writeString(description)
        out.writeString(code)
        out.writeString(campaignCode)
        out.writeString(barcode)
        out.writeString(brand)
        out.writeString(group)
        out.writeString(header)
        out.writeString(headerRewardValue)
        out.writeString(headerRewardText)
        out.writeString(modifyDate)
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For a price of 12.5 the parcel gets 1 and then 12.5; for null it gets only 0. The
            // reader must therefore check the flag before reading a Double.
            out.writeDouble(price)
        }
        out.writeString(priceText)
        if (netPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(netPrice)
        }
        out.writeString(imageUrl)
        out.writeString(smallImageUrl)
        if (usedValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // False is stored as flag 1 followed by 0, which keeps it distinct from null, stored
            // as flag 0 alone.
            out.writeInt(if (usedValue == true) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductItems> {
        override fun createFromParcel(parcel: Parcel): ProductItems {
            return ProductItems(parcel)
        }

        override fun newArray(size: Int): Array<ProductItems?> {
            return arrayOfNulls(size)
        }
    }

}
