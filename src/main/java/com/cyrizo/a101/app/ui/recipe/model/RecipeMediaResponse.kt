/*
 * Wraps a single optional RecipeMedia from a Gson-mapped response so it can be parcelled behind a
 * presence flag.
 */
package com.cyrizo.a101.app.ui.recipe.model

import android.os.Parcel
import android.os.Parcelable

import com.cyrizo.a101.app.data.service.model.BaseResponse

import com.google.gson.annotations.SerializedName as JsonFieldName

data class RecipeMediaResponse(
    @field:JsonFieldName("payload") val payload: RecipeMedia?
) : BaseResponse(), Parcelable {
    /**
     * A 0 flag yields a null payload without reading further; otherwise RecipeMedia's CREATOR
     * reads its nine fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RecipeMedia.CREATOR.createFromParcel(parcel)
    )

    /**
     * Flag then payload, mirroring the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecipeMediaResponse> {
        override fun createFromParcel(parcel: Parcel): RecipeMediaResponse {
            return RecipeMediaResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecipeMediaResponse?> {
            return arrayOfNulls(size)
        }
    }
}
