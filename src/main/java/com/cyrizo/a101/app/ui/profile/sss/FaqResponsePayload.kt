/*
 * Holds the full FAQ category list and the separate popular-questions list. Each list is written
 * as a count followed by its elements, categories first, and the private constructor reads the two
 * blocks in that same order.
 */
package com.cyrizo.a101.app.ui.profile.sss

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class FaqResponsePayload(
    @JsonFieldName("faqList") val faqQuestions: ArrayList<FaqItem>,
    @JsonFieldName("popularQuestions") val popularQuestions: ArrayList<FaqQuestion>
) : Parcelable {

    // Her liste için önce eleman sayısı, ardından elemanlar sırayla okunur
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<FaqItem>(size).apply {
                repeat(size) { add(FaqItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<FaqQuestion>(size).apply {
                repeat(size) { add(FaqQuestion.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: with 2 categories and 1 popular question, the parcel holds 2, two FaqItem
        // records, 1, then one FaqQuestion; swapping the blocks would make the constructor read a
        // question as a category.
        parcel.writeInt(faqQuestions.size)
        for (item in faqQuestions) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(popularQuestions.size)
        for (question in popularQuestions) {
            question.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqResponsePayload> {
        override fun createFromParcel(parcel: Parcel): FaqResponsePayload {
            return FaqResponsePayload(parcel)
        }

        override fun newArray(size: Int): Array<FaqResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
