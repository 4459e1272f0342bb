/*
 * Holds one page of recipe media mapped by Gson from JSON, with paging counters, and carries it
 * through an Android Parcel. The secondary constructor and writeToParcel must stay mirrored:
 * fields are read in the order they are written, and each nested RecipeMedia uses its own CREATOR,
 * so adding or reordering a field means changing both sides together.
 */
package com.cyrizo.a101.app.ui.recipe.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName

import java.util.ArrayList

data class RecipeCategoryByIdResponsePayload(
    @field:JsonFieldName("items") val items: ArrayList<RecipeMedia>?,
    @field:JsonFieldName("page") private val page: Int?,
    @field:JsonFieldName("totalPages") private val totalPages: Int?,
    @field:JsonFieldName("totalCount") private val totalCount: Int?,
    @field:JsonFieldName("hasPreviousPage") private val hasPreviousPage: Boolean?,
    @field:JsonFieldName("hasNextPage") val hasNextPage: Boolean?,
): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the write order; a flag
     * of 0 yields null and skips the value, so the next read lands on the next field's flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The count written after the presence flag tells how many RecipeMedia records follow.
            val size = parcel.readInt()
            val list = ArrayList<RecipeMedia>(size)
            repeat(size) {
                list.add(RecipeMedia.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Each nullable value is written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two media with page 3 and every other field null write 1, 2, media, media,
            // 1, 3, then 0 for each remaining field.
            parcel.writeInt(items.size)
            for (media in items) {
                media.writeToParcel(parcel, flags)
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
     * Named CREATOR so Android can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RecipeCategoryByIdResponsePayload> {
        override fun createFromParcel(parcel: Parcel): RecipeCategoryByIdResponsePayload {
            return RecipeCategoryByIdResponsePayload(parcel)
        }

        override fun newArray(size: Int): Array<RecipeCategoryByIdResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
