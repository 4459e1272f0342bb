/*
 * Represents one shopping record: store, date and time strings, a return flag, and nested Amount,
 * ReceiptDetail, PaymentDetail, Earnings, Barcode and UsedCampaigns objects. writeToParcel writes
 * the four strings, then each nullable value behind a 0/1 presence flag, delegating nested objects
 * to their own writeToParcel. CREATOR.createFromParcel reads in that identical order through each
 * type's CREATOR. getFormattedDateTime does not take part in parceling. It turns the date and time
 * strings into one display string.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.utils.AppLocale
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.annotations.SerializedName

/**
 * All eleven constructor parameters lack defaults, so every value must be supplied even when it is
 * null.
 */
data class ShoppingHistoryItem(
    @SerializedName("storeName")
    val storeName: String?,
    @SerializedName("orderDate")
    val orderDate: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("isReturn")
    val isReturn: Boolean?,
    @SerializedName("orderAmount")
    val orderAmount: Amount?,
    @SerializedName("receiptDetail")
    val receiptDetail: ReceiptDetail?,
    @SerializedName("paymentDetail")
    val paymentDetail: PaymentDetail?,
    @SerializedName("earnings")
    val earnings: Earnings?,
    @SerializedName("barcode")
    val barcode: Barcode?,
    @SerializedName("usedCampaigns")
    val usedCampaigns: UsedCampaigns?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeName)
        parcel.writeString(orderDate)
        parcel.writeString(time)
        parcel.writeString(date)
        // Nullable values are preceded by a presence flag
        if (isReturn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean takes two ints, for example 1, 1 for true, while null writes a
            // single 0.
            parcel.writeInt(if (isReturn) 1 else 0)
        }
        if (orderAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderAmount.writeToParcel(parcel, flags)
        }
        // The nested receipt writes its full Products chain inline. Any layout change in
        // ReceiptDetail, PaymentDetail or Products therefore changes this parcel's layout too.
        if (receiptDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            receiptDetail.writeToParcel(parcel, flags)
        }
        if (paymentDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDetail.writeToParcel(parcel, flags)
        }
        if (earnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            earnings.writeToParcel(parcel, flags)
        }
        if (barcode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            barcode.writeToParcel(parcel, flags)
        }
        if (usedCampaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            usedCampaigns.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns an empty string when date is null. Otherwise it parses date as
     * day.month.two-digit-year and reformats it with the full Turkish month name, then appends
     * time after " | ". For example, "05.03.24" and "14:30" give "05 Mart 2024 | 14:30". Text that
     * does not match the pattern makes parse throw ParseException.
     */
    fun getFormattedDateTime(): String = date?.let {
        // This local Date shadows the property. Inside let, the property's string value is
        // available only as it.
        val date = SimpleDateFormat("dd.MM.yy", AppLocale.parseLocale).parse(it)
        // format receives epoch milliseconds from date.time, which DateFormat.format accepts as a
        // Number.
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale("tr", "TR"))
        "${sdf.format(date.time)} | $time"
    }.orEmpty()

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShoppingHistoryItem> {
        /**
         * The four strings are read first, matching writeToParcel, before any presence flag is
         * consumed.
         */
        override fun createFromParcel(parcel: Parcel): ShoppingHistoryItem {
            val storeName = parcel.readString()
            val orderDate = parcel.readString()
            val time = parcel.readString()
            val date = parcel.readString()
            // Each following line reads one flag and then, only when the flag is nonzero, that
            // value's full payload, so nested objects stay aligned.
            val isReturn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val orderAmount = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            val receiptDetail = if (parcel.readInt() == 0) null else ReceiptDetail.CREATOR.createFromParcel(parcel)
            val paymentDetail = if (parcel.readInt() == 0) null else PaymentDetail.CREATOR.createFromParcel(parcel)
            val earnings = if (parcel.readInt() == 0) null else Earnings.CREATOR.createFromParcel(parcel)
            val barcode = if (parcel.readInt() == 0) null else Barcode.CREATOR.createFromParcel(parcel)
            val usedCampaigns = if (parcel.readInt() == 0) null else UsedCampaigns.CREATOR.createFromParcel(parcel)
            return ShoppingHistoryItem(
                storeName,
                orderDate,
                time,
                date,
                isReturn,
                orderAmount,
                receiptDetail,
                paymentDetail,
                earnings,
                barcode,
                usedCampaigns
            )
        }

        /**
         * Returns a null-filled array of the requested size, as required by Parcelable.Creator.
         */
        override fun newArray(size: Int): Array<ShoppingHistoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
