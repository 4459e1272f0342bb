/*
 * Holds one page of Gson-mapped category entries, each a RecipesResponsePayload that may be null,
 * plus paging counters, and carries it through an Android Parcel. The Parcel constructor reads
 * exactly what writeToParcel wrote, field by field in declaration order, so the two must change
 * together. Unlike the media page, each list entry carries its own presence flag, since the list
 * type allows null elements.
 */
package com.cyrizo.a101.app.ui.recipe.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName

import java.util.ArrayList

data class RecipeCategoryResponsePayload(
    @field:JsonFieldName("items") val items: ArrayList<RecipesResponsePayload?>?,
    @field:JsonFieldName("page") private val page: Int?,
    @field:JsonFieldName("totalPages") private val totalPages: Int?,
    @field:JsonFieldName("totalCount") private val totalCount: Int?,
    @field:JsonFieldName("hasPreviousPage") private val hasPreviousPage: Boolean?,
    @field:JsonFieldName("hasNextPage") val hasNextPage: Boolean?,
): Parcelable {
    /**
     * Arguments run left to right, so each flag read is followed by its value read only when the
     * flag is nonzero, keeping the position aligned with the written stream.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<RecipesResponsePayload?>(size)
            repeat(size) {
                // A 0 flag stores a null entry in place, so list positions and size survive the
                // round trip.
                list.add(if (parcel.readInt() == 0) null else RecipesResponsePayload.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Each nullable value, list items included, is written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            // Example: entries [A, null] write 1, 2, then 1 and A's own data, then 0; reading
            // rebuilds a two-element list with null at index 1.
            for (payload in items) {
                if (payload == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    payload.writeToParcel(parcel, flags)
                }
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
            parcel.writeInt(if (hasPreviousPage) 1 else 0)
        }
        if (hasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNextPage) 1 else 0)
        }
    }

    /**
     * Zero, since nothing here writes file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR for Android's lookup; RecipeCategoryResponse also calls it directly to read
     * its payload.
     */
    companion object CREATOR : Parcelable.Creator<RecipeCategoryResponsePayload> {
        override fun createFromParcel(parcel: Parcel): RecipeCategoryResponsePayload {
            return RecipeCategoryResponsePayload(parcel)
        }

        override fun newArray(size: Int): Array<RecipeCategoryResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
