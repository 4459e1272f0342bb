/*
 * Holds one page of transaction items, with page number, totals and previous/next flags parsed by
 * Gson, and flattens it into an Android Parcel. Every nullable field is written as an int flag (0
 * for null, 1 for present) followed by the value, in declaration order, and createFromParcel reads
 * them in that same order, so the two methods must change together. Items are parceled one by one
 * through TransactionItem's own writeToParcel and CREATOR. Only items and hasNextPage are readable
 * from outside, but all six fields take part in parceling, equals and hashCode.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TransactionsHistoryResponsePayload(
    @field:SerializedName("items")
    val items: ArrayList<TransactionItem>?,
    @field:SerializedName("page")
    private val page: Int?,
    @field:SerializedName("totalPages")
    private val totalPages: Int?,
    @field:SerializedName("totalCount")
    private val totalCount: Int?,
    @field:SerializedName("hasPreviousPage")
    private val hasPreviousPage: Boolean?,
    @field:SerializedName("hasNextPage")
    val hasNextPage: Boolean?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For items the flag is followed by the count and then each item; for example, three items
        // write 1, 3 and three item blocks, and an empty list writes 1 then 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPages)
        }
        if (totalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        }
        if (hasPreviousPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes 1 or 0 after its presence flag, so true writes 1, 1 and false
            // writes 1, 0.
            parcel.writeInt(if (hasPreviousPage) 1 else 0)
        }
        if (hasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNextPage) 1 else 0)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsHistoryResponsePayload) return false
        // List equality is element by element and order-sensitive, and it relies on
        // TransactionItem.equals.
        if (items != other.items) return false
        if (page != other.page) return false
        if (totalPages != other.totalPages) return false
        if (totalCount != other.totalCount) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        if (hasNextPage != other.hasNextPage) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, and each step multiplies the running result by 31 before adding the
        // next field's hash.
        var result = items?.hashCode() ?: 0
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (totalPages?.hashCode() ?: 0)
        result = 31 * result + (totalCount?.hashCode() ?: 0)
        result = 31 * result + (hasPreviousPage?.hashCode() ?: 0)
        result = 31 * result + (hasNextPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionsHistoryResponsePayload(items=$items, page=$page, totalPages=$totalPages, totalCount=$totalCount, hasPreviousPage=$hasPreviousPage, hasNextPage=$hasNextPage)"
    }


    /**
     * No file descriptors are written here, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionsHistoryResponsePayload> {
        override fun createFromParcel(parcel: Parcel): TransactionsHistoryResponsePayload {
            // A leading 0 marks a null list, otherwise the size and the items follow
            val items: ArrayList<TransactionItem>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Capacity comes from the count read from the parcel, and repeat then reads
                    // exactly that many items, leaving the position at the page flag.
                    val list = ArrayList<TransactionItem>(size)
                    repeat(size) { list.add(TransactionItem.CREATOR.createFromParcel(parcel)) }
                    list
                }
            // The remaining arguments run left to right, each reading a flag and then, if the flag
            // is present, a value; readInt() != 0 turns the stored 1 or 0 back into a Boolean.
            return TransactionsHistoryResponsePayload(
                items,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TransactionsHistoryResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
