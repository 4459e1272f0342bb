/*
 * Groups a label with a list of EarningTransactions, parsed by Gson and made Parcelable. The list
 * is written as its size followed by each transaction, and the Parcel constructor reads the size
 * and then exactly that many transactions via EarningTransactions.CREATOR. An empty list writes a
 * size of 0 and reads back as an empty list.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class Earnings(
    @field:JsonFieldName("earningLabelText")
    val earningLabelText: String? = null,

    @field:JsonFieldName("earningTransactions")
    val earningTransactions: ArrayList<EarningTransactions> = ArrayList<EarningTransactions>()

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<EarningTransactions>(size).apply {
                // Reads exactly size entries; if the count differs from what was written, every
                // later read is misaligned.
                repeat(size) { add(EarningTransactions.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(earningLabelText)
        // The count is written before the elements so the reader knows how many to read.
        parcel.writeInt(earningTransactions.size)
        for (transaction in earningTransactions) {
            transaction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Earnings> {
        override fun createFromParcel(parcel: Parcel): Earnings {
            return Earnings(parcel)
        }

        override fun newArray(size: Int): Array<Earnings?> {
            return arrayOfNulls(size)
        }
    }
}
