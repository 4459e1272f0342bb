/*
 * Describes one earning transaction from JSON: icon text, a nested Amount, currency type, a type
 * code, a return flag and two texts. As a Parcelable, writeToParcel and the Parcel constructor
 * follow one shared sequence in which each nullable non-string field is preceded by an Int
 * presence flag. The nested Amount is written inline by its own writeToParcel and read back by
 * Amount.CREATOR. Any change to the field order has to be made on both sides.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class EarningTransactions(
    @field:JsonFieldName("iconUnicode")
    val iconUnicode: String? = null,

    @field:JsonFieldName("amount")
    val amount: Amount? = Amount(),

    @field:JsonFieldName("currencyType")
    val currencyType: String? = null,

    @field:JsonFieldName("transactionType")
    val transactionType: Int? = null,

    @field:JsonFieldName("isReturn")
    val isReturn: Boolean? = null,

    @field:JsonFieldName("transactionText")
    val transactionText: String? = null,

    @field:JsonFieldName("amountFullText")
    val amountFullText: String? = null

) : Parcelable {
    /**
     * Example sequence with an amount present, transactionType 3 and isReturn null: string, 1,
     * Amount fields, string, 1, 3, 0, string, string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUnicode)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested Amount writes its own fields, including its inner presence flag, directly
            // into this same parcel.
            amount.writeToParcel(parcel, flags)
        }
        parcel.writeString(currencyType)
        if (transactionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionType)
        }
        // The Boolean is stored as a flag followed by 1 or 0, and the reader turns any nonzero
        // value back into true.
        if (isReturn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReturn) 1 else 0)
        }
        parcel.writeString(transactionText)
        parcel.writeString(amountFullText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EarningTransactions> {
        override fun createFromParcel(parcel: Parcel): EarningTransactions {
            return EarningTransactions(parcel)
        }

        override fun newArray(size: Int): Array<EarningTransactions?> {
            return arrayOfNulls(size)
        }
    }
}
