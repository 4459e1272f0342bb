/*
 * Holds a usage-detail response that Gson fills from JSON through the field-level serialized
 * names, and that moves between Android components as a Parcelable. writeToParcel writes nine
 * strings, the optional per-purchase float, two more strings, then the three optional
 * UsageStatistics blocks through UsageStatistics.writeToParcel. PayloadCreator rebuilds the object
 * by reading the parcel in exactly that order and passing the values by position to the
 * constructor. Adding, removing or reordering a property therefore needs matching edits in the
 * constructor, the writer and the reader.
 */
package com.cyrizo.a101.app.ui.profile.plus.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property has a default, so the class can be built with no arguments; the three statistics
 * blocks then start as empty UsageStatistics objects rather than null, and every other property
 * starts as null.
 */
data class UsageDetailResponsePayload(

    @field:JsonFieldName("savingsAchievedText")
    val savingsAchievedText: String? = null,

    @field:JsonFieldName("accountCreatedDate")
    val accountCreatedDate: String? = null,

    @field:JsonFieldName("accountCreatedDateText")
    val accountCreatedDateText: String? = null,

    @field:JsonFieldName("mostProfitableMonth")
    val mostProfitableMonth: String? = null,

    @field:JsonFieldName("mostProfitableMonthText")
    val mostProfitableMonthText: String? = null,

    @field:JsonFieldName("mostProfitableDayOfYear")
    val mostProfitableDayOfYear: String? = null,

    @field:JsonFieldName("mostProfitableDayOfYearText")
    val mostProfitableDayOfYearText: String? = null,

    @field:JsonFieldName("mostProfitableDayOfWeek")
    val mostProfitableDayOfWeek: String? = null,

    @field:JsonFieldName("mostProfitableDayOfWeekText")
    val mostProfitableDayOfWeekText: String? = null,

    @field:JsonFieldName("savingsPerPurchase")
    val savingsPerPurchase: Float? = null,

    @field:JsonFieldName("savingsPerPurchaseText")
    val savingsPerPurchaseText: String? = null,

    @field:JsonFieldName("savingsPerPurchaseLabelText")
    val savingsPerPurchaseLabelText: String? = null,

    @field:JsonFieldName("allTimeStatistics")
    val allTimeStatistics: UsageStatistics? = UsageStatistics(),

    @field:JsonFieldName("thisYearStatistics")
    val thisYearStatistics: UsageStatistics? = UsageStatistics(),

    @field:JsonFieldName("thisMonthStatistics")
    val thisMonthStatistics: UsageStatistics? = UsageStatistics(),

    ) : Parcelable {
    // Returns 0 because nothing this class writes itself is a file descriptor or other special
    // object.
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(savingsAchievedText)
        out.writeString(accountCreatedDate)
        out.writeString(accountCreatedDateText)
        out.writeString(mostProfitableMonth)
        out.writeString(mostProfitableMonthText)
        out.writeString(mostProfitableDayOfYear)
        out.writeString(mostProfitableDayOfYearText)
        out.writeString(mostProfitableDayOfWeek)
        out.writeString(mostProfitableDayOfWeekText)
        // nullable values are preceded by a 0/1 presence marker
        if (savingsPerPurchase == null) {
            // For 2.5f the parcel gets the int 1 followed by the float 2.5; for null it gets only
            // the int 0, and the reader then skips the float read.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(savingsPerPurchase)
        }
        out.writeString(savingsPerPurchaseText)
        out.writeString(savingsPerPurchaseLabelText)
        if (allTimeStatistics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested block writes its fields straight into this parcel, not as a separate
            // Parcelable, so the reader must parse it inline at this same position.
            allTimeStatistics.writeToParcel(out, flags)
        }
        if (thisYearStatistics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            thisYearStatistics.writeToParcel(out, flags)
        }
        if (thisMonthStatistics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            thisMonthStatistics.writeToParcel(out, flags)
        }
    }

    class PayloadCreator : Parcelable.Creator<UsageDetailResponsePayload> {
        /**
         * Arguments are read in the constructor's parameter order, which matches the write order
         * above; the parcel carries no field names, so any mismatch shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel) = UsageDetailResponsePayload(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readFloat()
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                UsageStatistics.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                UsageStatistics.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                UsageStatistics.CREATOR.createFromParcel(parcel)
            }
        )

        /**
         * Returns an array of the requested length filled with nulls, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int) = kotlin.arrayOfNulls<UsageDetailResponsePayload>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsageDetailResponsePayload> = PayloadCreator()
    }
}
