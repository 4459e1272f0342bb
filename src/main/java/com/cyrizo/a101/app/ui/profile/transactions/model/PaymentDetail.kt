/*
 * Holds a label string, four nullable Amount values and a list of promotion Amounts, and flattens
 * them to and from an Android Parcel. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must always
 * change together. Each nullable Amount is framed by an int presence flag and the list by its
 * element count. Each Amount is serialised through its own writeToParcel and rebuilt by
 * Amount.CREATOR.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetail(
    @SerializedName("paymentDetailLabelText")
    val paymentDetailLabelText: String? = null,
    @SerializedName("totalAmount")
    val totalAmount: Amount? = Amount(),
    @SerializedName("promotions")
    val promotions: ArrayList<Amount> = arrayListOf(),
    @SerializedName("totalVATAmount")
    val totalVATAmount: Amount? = Amount(),
    @SerializedName("totalPaymentAmount")
    val totalPaymentAmount: Amount? = Amount(),
    @SerializedName("totalReturnAmount")
    val totalReturnAmount: Amount? = Amount()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentDetailLabelText)
        // Nullable values are preceded by a presence flag
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalAmount.writeToParcel(parcel, flags)
        }
        // The list is written as its size followed by each element in order. An empty list writes
        // only 0 and comes back as an empty, non-null list.
        parcel.writeInt(promotions.size)
        for (amount in promotions) {
            amount.writeToParcel(parcel, flags)
        }
        if (totalVATAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalVATAmount.writeToParcel(parcel, flags)
        }
        if (totalPaymentAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPaymentAmount.writeToParcel(parcel, flags)
        }
        if (totalReturnAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalReturnAmount.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetail> {
        /**
         * Every read mirrors a write in writeToParcel. Reading one value too many or too few
         * shifts every later field onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDetail {
            val paymentDetailLabelText = parcel.readString()
            // The flag int is always consumed first. A 0 yields null and leaves the next int,
            // which is the promotions count, unread.
            val totalAmount = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // The count read just before sizes the list, and exactly that many Amounts are read
            // back.
            val promotions = ArrayList<Amount>(size)
            for (index in 0 until size) {
                promotions.add(Amount.CREATOR.createFromParcel(parcel))
            }
            val totalVATAmount = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            val totalPaymentAmount = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            val totalReturnAmount = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            return PaymentDetail(
                paymentDetailLabelText,
                totalAmount,
                promotions,
                totalVATAmount,
                totalPaymentAmount,
                totalReturnAmount
            )
        }

        /**
         * Returns a null-filled array of the requested length, which Parcel uses when reading
         * typed arrays.
         */
        override fun newArray(size: Int): Array<PaymentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
