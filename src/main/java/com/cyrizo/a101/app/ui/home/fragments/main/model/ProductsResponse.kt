/*
 * Converts a product-list response to and from an Android Parcel. writeToParcel writes an int
 * presence flag and then lets the payload write its own fields. createFromParcel reads that flag
 * and hands the same parcel to the payload's creator.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class ProductsResponse(
    @SerializedName("payload")
    val payload: ProductsResponsePayload?
): BaseResponse() {
    companion object CREATOR : Parcelable.Creator<ProductsResponse> {
        /**
         * Reads must mirror writeToParcel. A 0 flag yields a null payload, and any other value
         * means the payload's fields start at the current parcel position.
         */
        override fun createFromParcel(parcel: Parcel): ProductsResponse {
            return ProductsResponse(
                if(parcel.readInt() == 0) null else ProductsResponsePayload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }
}
