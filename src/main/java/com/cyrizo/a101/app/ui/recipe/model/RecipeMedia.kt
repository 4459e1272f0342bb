/*
 * Describes one recipe's media entry, mapped by Gson from JSON, and parcels it as eight strings
 * followed by a repeat counter. The constructor reads in exactly the order writeToParcel writes,
 * so reordering either side shifts every later field.
 */
package com.cyrizo.a101.app.ui.recipe.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName

data class RecipeMedia(
    @field:JsonFieldName("id") val id: String?,
    @field:JsonFieldName("categoryName") private val categoryName: String?,
    @field:JsonFieldName("name") val name: String?,
    @field:JsonFieldName("description") val description: String?,
    @field:JsonFieldName("coverImageUrl") val coverImageUrl: String?,
    @field:JsonFieldName("videoUrl") val videoUrl: String?,
    @field:JsonFieldName("dynamicLink") val dynamicLink: String?,
    @field:JsonFieldName("dynamicLinkText") val dynamicLinkText: String?,
    var videoRepeatCount: Int
) : Parcelable {
    /**
     * readString returns null where writeString was given null, so absent JSON fields stay null
     * after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryName)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(coverImageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(dynamicLink)
        parcel.writeString(dynamicLinkText)
        // videoRepeatCount is mutable and has no JSON annotation; it is parcelled last as a plain
        // non-null int.
        parcel.writeInt(videoRepeatCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeMedia> {
        override fun createFromParcel(parcel: Parcel): RecipeMedia {
            return RecipeMedia(parcel)
        }

        override fun newArray(size: Int): Array<RecipeMedia?> {
            return arrayOfNulls(size)
        }
    }
}
