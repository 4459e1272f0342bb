/*
 * Represents one FAQ category with its questions. It parcels id, the category's enum name, the
 * display name, then a count-prefixed list of FaqQuestion records, and the private constructor
 * rebuilds them in that order.
 */
package com.cyrizo.a101.app.ui.profile.sss

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class FaqItem(
    @JsonFieldName("id") val id: String,
    @JsonFieldName("type") val type: SSSCategory,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("questions") val questions: ArrayList<FaqQuestion>
) : Parcelable {

    /**
     * The category travels as its enum name and is restored with SSSCategory.valueOf, which throws
     * IllegalArgumentException for a name that matches no constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        SSSCategory.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        // Önce eleman sayısı, ardından sorular sırayla okunur
        parcel.readInt().let { size ->
            ArrayList<FaqQuestion>(size).apply {
                repeat(size) { add(FaqQuestion.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Android
     * looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<FaqItem> {
        override fun createFromParcel(parcel: Parcel): FaqItem {
            return FaqItem(parcel)
        }

        override fun newArray(size: Int): Array<FaqItem?> {
            return arrayOfNulls(size)
        }
    }
}
