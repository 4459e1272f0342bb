/*
 * Carries one period's savings figures and transaction list, filled from JSON by Gson and parceled
 * inline by UsageDetailResponsePayload. writeToParcel emits the optional float, a string, the
 * optional double, another string, then the transaction count and each transaction's own data;
 * StatisticsCreator reads them back in that same order, so writer, reader and constructor must
 * change together.
 */
package com.cyrizo.a101.app.ui.profile.plus.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * transactions is non-null and defaults to an empty list, so it needs no presence marker, while
 * the nullable numeric fields each get one.
 */
data class UsageStatistics(

    @field:JsonFieldName("totalSavingsAmount")
    val totalSavingsAmount: Float? = null,

    @field:JsonFieldName("totalSavingsAmountText")
    val totalSavingsAmountText: String? = null,

    @field:JsonFieldName("shoppingAvrProfit")
    val shoppingAvrProfit: Double? = null,

    @field:JsonFieldName("shoppingAvrProfitText")
    val shoppingAvrProfitText: String? = null,

    @field:JsonFieldName("transactions")
    val transactions: ArrayList<Transactions> = arrayListOf()

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable values are preceded by a 0/1 presence marker
        if (totalSavingsAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(totalSavingsAmount)
        }
        out.writeString(totalSavingsAmountText)
        if (shoppingAvrProfit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(shoppingAvrProfit)
        }
        out.writeString(shoppingAvrProfitText)
        // For two transactions this writes 2 and then each transaction's data in list order; an
        // empty list writes only 0.
        out.writeInt(transactions.size)
        for (e in transactions) {
            e.writeToParcel(out, flags)
        }
    }

    class StatisticsCreator : Parcelable.Creator<UsageStatistics> {
        override fun createFromParcel(parcel: Parcel) = UsageStatistics(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readFloat()
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            parcel.readString(),
            run {
                // size followed by the items, without per-item markers
                val size = parcel.readInt()
                // The count presizes the list; a count of 0 yields an empty list, and a negative
                // count makes the ArrayList constructor throw.
                val list = ArrayList<Transactions>(size)
                for (i in 0 until size) {
                    // parcelableCreator looks up the CREATOR of Transactions, so each item's
                    // reader must consume exactly what its writeToParcel produced.
                    list.add(parcelableCreator<Transactions>().createFromParcel(parcel))
                }
                list
            }
        )

        override fun newArray(size: Int) = kotlin.arrayOfNulls<UsageStatistics>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsageStatistics> = StatisticsCreator()
    }
}
