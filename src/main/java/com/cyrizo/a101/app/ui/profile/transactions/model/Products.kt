/*
 * Carries one receipt line as nullable fields (texts, numbers, a Boolean and two Amounts) and
 * parcels it field by field. writeToParcel and CREATOR.createFromParcel walk the twelve fields in
 * the same fixed order. Strings are written directly, while every other nullable value gets a 0/1
 * presence flag before its payload. The two Amounts delegate to Amount's own parcel methods.
 * ReceiptDetail writes these objects one after another, so the layout here also defines part of
 * its layout.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Products(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("amount")
    val amount: Amount? = Amount(),
    @SerializedName("isReturn")
    val isReturn: Boolean? = null,
    @SerializedName("vat")
    val vat: Float? = null,
    @SerializedName("vatText")
    val vatText: String? = null,
    @SerializedName("transactionType")
    val transactionType: Int? = null,
    @SerializedName("transactionText")
    val transactionText: String? = null,
    @SerializedName("quantity")
    val quantity: Float? = null,
    @SerializedName("saleMeasureUnit")
    val saleMeasureUnit: String? = null,
    @SerializedName("quantityText")
    val quantityText: String? = null,
    @SerializedName("unitAmount")
    val unitAmount: Amount? = Amount(),
    @SerializedName("informationText")
    val informationText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Nullable values are preceded by a presence flag
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amount.writeToParcel(parcel, flags)
        }
        // A Boolean takes two ints, the presence flag and then 1 or 0. For example, false writes
        // 1, 0, while null writes only 0.
        if (isReturn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReturn) 1 else 0)
        }
        // A float is written raw after its flag, so a present vat of 18.0 costs one int plus one
        // float.
        if (vat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(vat)
        }
        // No flag is needed here because Parcel.writeString records null itself and readString
        // returns it.
        parcel.writeString(vatText)
        if (transactionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionType)
        }
        parcel.writeString(transactionText)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(quantity)
        }
        parcel.writeString(saleMeasureUnit)
        parcel.writeString(quantityText)
        if (unitAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unitAmount.writeToParcel(parcel, flags)
        }
        parcel.writeString(informationText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Products> {
        /**
         * The reads follow the write order exactly. Each conditional read consumes its flag before
         * deciding whether a payload follows, which keeps later fields aligned.
         */
        override fun createFromParcel(parcel: Parcel): Products {
            val name = parcel.readString()
            val amount = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            // Any nonzero value int restores true. It is evaluated only when the preceding flag
            // was nonzero.
            val isReturn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val vat = if (parcel.readInt() == 0) null else parcel.readFloat()
            val vatText = parcel.readString()
            // A present transactionType of 0 is kept distinct from null because the flag is read
            // separately from the value.
            val transactionType = if (parcel.readInt() == 0) null else parcel.readInt()
            val transactionText = parcel.readString()
            val quantity = if (parcel.readInt() == 0) null else parcel.readFloat()
            val saleMeasureUnit = parcel.readString()
            val quantityText = parcel.readString()
            val unitAmount = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            val informationText = parcel.readString()
            return Products(
                name,
                amount,
                isReturn,
                vat,
                vatText,
                transactionType,
                transactionText,
                quantity,
                saleMeasureUnit,
                quantityText,
                unitAmount,
                informationText
            )
        }

        override fun newArray(size: Int): Array<Products?> {
            return arrayOfNulls(size)
        }
    }
}
