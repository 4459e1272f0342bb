/*
 * Represents one transaction entry parsed by Gson, with store name, amount, display texts, date
 * and time fields, and moves it through an Android Parcel. Strings go through writeString and
 * readString, which carry null on their own, so only the nullable Double amount and Int
 * transactionType get a separate 0/1 presence int. createFromParcel reads the values in exactly
 * the order writeToParcel writes them, so adding or moving a field means changing both methods
 * together. plusMinus, transactionDate and transactionType are private, yet they are still
 * parceled, compared and hashed.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TransactionItem(
    @field:SerializedName("iconUnicode")
    val iconUnicode: String?,
    @field:SerializedName("storeName")
    val storeName: String?,
    @field:SerializedName("amount")
    val amount: Double?,
    @field:SerializedName("amountText")
    val amountText: String?,
    @field:SerializedName("plusMinus")
    private val plusMinus: String?,
    @field:SerializedName("transactionDate")
    private val transactionDate: String?,
    @field:SerializedName("transactionType")
    private val transactionType: Int?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("time")
    val time: String?,
    @field:SerializedName("date")
    val date: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUnicode)
        parcel.writeString(storeName)
        // amount is written as a presence flag followed by writeDouble; for example, 12.5 writes 1
        // then 12.5, while null writes only 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // The strings after amount must stay in this order to match the reads in createFromParcel.
        parcel.writeString(amountText)
        parcel.writeString(plusMinus)
        parcel.writeString(transactionDate)
        if (transactionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionType)
        }
        parcel.writeString(title)
        parcel.writeString(time)
        parcel.writeString(date)
    }

    override fun describeContents(): Int = 0

    /**
     * Two items are equal only when all ten fields match, private ones included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionItem) return false
        if (iconUnicode != other.iconUnicode) return false
        if (storeName != other.storeName) return false
        if (amount != other.amount) return false
        if (amountText != other.amountText) return false
        if (plusMinus != other.plusMinus) return false
        if (transactionDate != other.transactionDate) return false
        if (transactionType != other.transactionType) return false
        if (title != other.title) return false
        if (time != other.time) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with the 31 multiplier in declaration order, and each null field
        // contributes 0.
        var result = iconUnicode?.hashCode() ?: 0
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (amountText?.hashCode() ?: 0)
        result = 31 * result + (plusMinus?.hashCode() ?: 0)
        result = 31 * result + (transactionDate?.hashCode() ?: 0)
        result = 31 * result + (transactionType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TransactionItem(iconUnicode=$iconUnicode, storeName=$storeName, amount=$amount, amountText=$amountText, plusMinus=$plusMinus, transactionDate=$transactionDate, transactionType=$transactionType, title=$title, time=$time, date=$date)"

    companion object CREATOR : Parcelable.Creator<TransactionItem> {
        /**
         * Each flag is read just before its value, so the flag reads must sit where writeToParcel
         * put them: after storeName for amount and after transactionDate for transactionType.
         */
        override fun createFromParcel(parcel: Parcel): TransactionItem =
            TransactionItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<TransactionItem?> = arrayOfNulls(size)
    }
}
