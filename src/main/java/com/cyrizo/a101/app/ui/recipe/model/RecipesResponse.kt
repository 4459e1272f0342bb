/*
 * Wraps an optional RecipesResponsePayload from a Gson-mapped response, parcelled as a presence
 * flag followed by the payload's own encoding.
 */
package com.cyrizo.a101.app.ui.recipe.model

import android.os.Parcel
import android.os.Parcelable

import com.cyrizo.a101.app.data.service.model.BaseResponse

import com.google.gson.annotations.SerializedName as JsonFieldName

data class RecipesResponse(
    @field:JsonFieldName("payload") val payload: RecipesResponsePayload?
) : BaseResponse(), Parcelable {
    /**
     * Flag 0 leaves payload null; any other value hands the parcel to the payload's CREATOR at the
     * current position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RecipesResponsePayload.CREATOR.createFromParcel(parcel)
    )

    /**
     * Write order here must match the constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecipesResponse> {
        override fun createFromParcel(parcel: Parcel): RecipesResponse {
            return RecipesResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecipesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
