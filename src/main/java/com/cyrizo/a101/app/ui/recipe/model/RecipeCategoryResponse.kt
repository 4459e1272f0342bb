/*
 * Wraps an optional category payload from a Gson-mapped response so it can be parcelled; it adds
 * only a presence flag in front of the payload's own encoding.
 */
package com.cyrizo.a101.app.ui.recipe.model

import android.os.Parcel
import android.os.Parcelable

import com.cyrizo.a101.app.data.service.model.BaseResponse

import com.google.gson.annotations.SerializedName as JsonFieldName

data class RecipeCategoryResponse(
    @field:JsonFieldName("payload") val payload: RecipeCategoryResponsePayload?
) : BaseResponse(), Parcelable {
    /**
     * A leading 0 means no payload was written, so nothing further is read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RecipeCategoryResponsePayload.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes the flag before the payload so the constructor's read order matches.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecipeCategoryResponse> {
        override fun createFromParcel(parcel: Parcel): RecipeCategoryResponse {
            return RecipeCategoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecipeCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
