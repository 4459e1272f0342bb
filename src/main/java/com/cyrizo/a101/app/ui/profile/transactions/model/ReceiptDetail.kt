/*
 * Pairs a label with a list of Products and parcels them as the label, the product count, and then
 * each product in list order. createFromParcel reads that same sequence and delegates each product
 * to Products.CREATOR.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceiptDetail(
    @SerializedName("receiptLabelText")
    val receiptLabelText: String? = null,
    @SerializedName("products")
    val products: ArrayList<Products> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiptLabelText)
        // There is no presence flag because the list is non-null. The count alone frames it, and 0
        // restores an empty list.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiptDetail> {
        override fun createFromParcel(parcel: Parcel): ReceiptDetail {
            val receiptLabelText = parcel.readString()
            val size = parcel.readInt()
            val products = ArrayList<Products>(size)
            for (index in 0 until size) {
                // Each call consumes exactly one product's fields, so the loop leaves the parcel
                // positioned after the last product.
                products.add(Products.CREATOR.createFromParcel(parcel))
            }
            return ReceiptDetail(receiptLabelText, products)
        }

        override fun newArray(size: Int): Array<ReceiptDetail?> {
            return arrayOfNulls(size)
        }
    }
}
