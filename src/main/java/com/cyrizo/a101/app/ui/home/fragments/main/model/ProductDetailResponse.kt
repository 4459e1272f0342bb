/*
 * Wraps an optional product in a BaseResponse that travels through a Parcel. A presence int is
 * written first, then the product's fields only when it is non-null.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class ProductDetailResponse(
        @SerializedName("payload") val payload: ProductItems?
) : BaseResponse() {
    /**
     * A zero flag yields a null payload without reading further. Otherwise ProductItems reads its
     * fields from right after the flag.
     */
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else  ProductItems(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (payload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payload.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailResponse> {
        override fun createFromParcel(parcel: Parcel): ProductDetailResponse {
            return ProductDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
