/*
 * Holds one page of product results and flattens it into a Parcel in a fixed field order. Each
 * nullable scalar is written as a 1/0 presence int, followed by its value only when present. The
 * list is written as a flag, its size, then a flag and an item body for each element.
 * createFromParcel reads the same sequence, so both methods must change together whenever a field
 * is added, removed or reordered.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductsResponsePayload(
    @SerializedName("items")
    val items: ArrayList<ProductItems?>?,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("totalPages")
    val totalPages: Int?,
    @SerializedName("totalCount")
    val totalCount: Int?,
    @SerializedName("hasPreviousPage")
    val hasPreviousPage: Boolean?,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean?,
): Parcelable {
    companion object CREATOR: Parcelable.Creator<ProductsResponsePayload> {
        override fun createFromParcel(parcel: Parcel): ProductsResponsePayload {

            // Stays null unless the list flag is nonzero, so a null list comes back as null rather
            // than as an empty list.
            var array: ArrayList<ProductItems?>? = null

            // A zero flag means the list itself was null
            if(parcel.readInt() != 0) {
                val arraySize = parcel.readInt()
                // Capacity is preset from the written size. For example, a flag of 1 followed by a
                // size of 3 means exactly three element flags follow, each either 0 for a null
                // item or 1 followed by a ProductItems body.
                array = ArrayList(arraySize)

                for(i in 0 until arraySize) {
                    array.add(
                        if(parcel.readInt() == 0)
                            null
                        else
                            ProductItems.CREATOR.createFromParcel(parcel)
                    )
                }

            }

            // Kotlin evaluates these arguments left to right, which matches the order
            // writeToParcel used: page, totalPages, totalCount, hasPreviousPage, hasNextPage.
            return ProductsResponsePayload(
                array,
                if(parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if(parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if(parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if(parcel.readInt() != 0) {
                    // Booleans travel as ints. A present true is stored as 1 then 1, a present
                    // false as 1 then 0, and null as a single 0.
                    parcel.readInt() != 0
                } else {
                    null
                },
                if(parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<ProductsResponsePayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)

            // Null elements are kept in place as a 0 flag, so the list size and the index of every
            // item survive the round trip.
            items.forEach {
                if(it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if(page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if(totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPages)
        }

        if(totalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        }

        if(hasPreviousPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(hasPreviousPage) 1 else 0)
        }
        if(hasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(hasNextPage) 1 else 0)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
