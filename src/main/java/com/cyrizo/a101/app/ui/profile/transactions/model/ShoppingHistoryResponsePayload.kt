/*
 * Holds one page of shopping history items, with paging counters and flags parsed by Gson, and
 * flattens it to and from an Android Parcel. writeToParcel emits the fields in declaration order
 * and puts an int flag before every nullable value (0 for null, 1 for present). createFromParcel
 * must read the same flags in the same order, or every later field is misread. Only items and
 * hasNextPage are public, but the private counters still travel through the parcel and take part
 * in equals, hashCode and toString.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ShoppingHistoryResponsePayload(
    @field:SerializedName("items")
    val items: ArrayList<ShoppingHistoryItem>?,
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
        // The items layout is the flag, then the size, then each item through its own
        // writeToParcel; an empty but non-null list writes 1 and 0 and reads back as an empty
        // list, not null.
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
            // Booleans are stored as ints after their presence flag, so false writes 1 then 0,
            // true writes 1 then 1, and null writes only 0.
            parcel.writeInt(if (hasPreviousPage) 1 else 0)
        }
        if (hasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNextPage) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Compares all six fields, including the private ones; items uses list equality, so element
     * order and each item's equals both matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingHistoryResponsePayload) return false
        if (items != other.items) return false
        if (page != other.page) return false
        if (totalPages != other.totalPages) return false
        if (totalCount != other.totalCount) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        if (hasNextPage != other.hasNextPage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = items?.hashCode() ?: 0
        // Each step multiplies the running result by 31 before adding the next field's hash, and
        // null fields add 0.
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (totalPages?.hashCode() ?: 0)
        result = 31 * result + (totalCount?.hashCode() ?: 0)
        result = 31 * result + (hasPreviousPage?.hashCode() ?: 0)
        result = 31 * result + (hasNextPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ShoppingHistoryResponsePayload(items=$items, page=$page, totalPages=$totalPages, totalCount=$totalCount, hasPreviousPage=$hasPreviousPage, hasNextPage=$hasNextPage)"

    companion object CREATOR : Parcelable.Creator<ShoppingHistoryResponsePayload> {
        override fun createFromParcel(parcel: Parcel): ShoppingHistoryResponsePayload {
            // A leading 0 marks a null list, otherwise the size and the items follow
            val items: ArrayList<ShoppingHistoryItem>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is pre-sized to the count read from the parcel, so that count must
                    // be the one writeToParcel wrote before the items.
                    val list = ArrayList<ShoppingHistoryItem>(size)
                    repeat(size) { list.add(ShoppingHistoryItem.CREATOR.createFromParcel(parcel)) }
                    list
                }
            // Arguments are evaluated left to right, which pairs each readInt flag with the field
            // written at the same position; reordering them would break the layout.
            return ShoppingHistoryResponsePayload(
                items,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ShoppingHistoryResponsePayload?> = arrayOfNulls(size)
    }
}
