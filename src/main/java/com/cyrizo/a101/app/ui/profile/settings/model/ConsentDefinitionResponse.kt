/*
 * Wraps the list of consent definitions returned under the "payload" JSON key and parcels it as a
 * length-prefixed sequence of ConsentDefinitionResponsePayload records.
 */
package com.cyrizo.a101.app.ui.profile.settings.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ConsentDefinitionResponse(

    @JsonFieldName("payload")
    val payload: List<ConsentDefinitionResponsePayload>

) : BaseResponse(), Parcelable {
    // Önce eleman sayısı, ardından elemanlar sırayla okunur
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ConsentDefinitionResponsePayload.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * The count goes first so the constructor's List(size) builder knows how many records to read;
     * an empty list writes just 0, and a list of 3 writes 3 followed by three records back to
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(payload.size)
        for (item in payload) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsentDefinitionResponse> {
            override fun createFromParcel(parcel: Parcel): ConsentDefinitionResponse {
                return ConsentDefinitionResponse(parcel)
            }

            override fun newArray(size: Int): Array<ConsentDefinitionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
