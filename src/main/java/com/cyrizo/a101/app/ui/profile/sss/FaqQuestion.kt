/*
 * Holds one FAQ question and answer with a popularity flag, parceling isPopular as an int followed
 * by the two nullable strings; the private constructor reads them back in that order.
 */
package com.cyrizo.a101.app.ui.profile.sss

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class FaqQuestion(
    @JsonFieldName("isPopular") val isPopular: Boolean,
    @JsonFieldName("question") val question: String?,
    @JsonFieldName("answer") val answer: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints: 1 for true and 0 for false, and the constructor treats any
        // nonzero value as true.
        parcel.writeInt(if (isPopular) 1 else 0)
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqQuestion> {
        override fun createFromParcel(parcel: Parcel): FaqQuestion {
            return FaqQuestion(parcel)
        }

        override fun newArray(size: Int): Array<FaqQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
