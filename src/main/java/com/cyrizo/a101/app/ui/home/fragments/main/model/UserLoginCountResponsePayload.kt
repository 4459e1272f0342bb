/*
 * Describes popup content and flattens it into a Parcel: a show flag, a title, up to three answer
 * choices, and labels for a text box and a button. Each answer choice has an image URL, a text and
 * an optional text box flag. writeToParcel and createFromParcel walk the fields in one fixed
 * order, so the two must change together. Strings go straight through writeString. Each nullable
 * Boolean takes one or two ints, a presence flag and then the value.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName

data class UserLoginCountResponsePayload constructor(
    @JsonFieldName("showPopup")
    val showPopup: Boolean,
    @JsonFieldName("title")
    val title: String? = null,
    @JsonFieldName("answerOneImageUrl")
    val answerOneImageUrl: String? = null,
    @JsonFieldName("answerOneText")
    val answerOneText: String? = null,
    @JsonFieldName("answerOneHasTextBox")
    val answerOneHasTextBox: Boolean? = null,
    @JsonFieldName("answerTwoImageUrl")
    val answerTwoImageUrl: String? = null,
    @JsonFieldName("answerTwoText")
    val answerTwoText: String? = null,
    @JsonFieldName("answerTwoHasTextBox")
    val answerTwoHasTextBox: Boolean? = null,
    @JsonFieldName("answerThreeImageUrl")
    val answerThreeImageUrl: String? = null,
    @JsonFieldName("answerThreeText")
    val answerThreeText: String? = null,
    @JsonFieldName("answerThreeHasTextBox")
    val answerThreeHasTextBox: Boolean? = null,
    @JsonFieldName("textboxTitle")
    val textBoxTitle: String? = null,
    @JsonFieldName("textboxPlaceHolderText")
    val textBoxPlaceHolderText: String? = null,
    @JsonFieldName("buttonText")
    val buttonText: String? = null
): Parcelable{
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLoginCountResponsePayload> = UserLoginCountResponsePayloadCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints, true as 1 and false as 0, and the reader treats any
        // non-zero int as true.
        parcel.writeInt(if (showPopup) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(answerOneImageUrl)
        parcel.writeString(answerOneText)
        // Three states need up to two ints: null writes only 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if(answerOneHasTextBox == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (answerOneHasTextBox) 1 else 0)
        }
        parcel.writeString(answerTwoImageUrl)
        parcel.writeString(answerTwoText)
        if(answerTwoHasTextBox == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (answerTwoHasTextBox) 1 else 0)
        }
        parcel.writeString(answerThreeImageUrl)
        parcel.writeString(answerThreeText)
        if(answerThreeHasTextBox == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (answerThreeHasTextBox) 1 else 0)
        }
        // The text box labels and the button text come last on both the write and the read side.
        parcel.writeString(textBoxTitle)
        parcel.writeString(textBoxPlaceHolderText)
        parcel.writeString(buttonText)
    }

    class UserLoginCountResponsePayloadCreator : Parcelable.Creator<UserLoginCountResponsePayload> {
        override fun createFromParcel(parcel: Parcel): UserLoginCountResponsePayload {
            val showPopup = parcel.readInt() != 0
            val title = parcel.readString()
            val answerOneImageUrl = parcel.readString()
            val answerOneText = parcel.readString()
            // The presence flag is read first, and the second int is consumed only when that flag
            // is non-zero. A null value therefore reads exactly the one int it wrote, which keeps
            // every later field aligned.
            val answerOneHasTextBox = if(parcel.readInt() == 0)
                null
            else
                parcel.readInt() != 0
            val answerTwoImageUrl = parcel.readString()
            val answerTwoText = parcel.readString()
            val answerTwoHasTextBox = if(parcel.readInt() == 0)
                null
            else
                parcel.readInt() != 0
            val answerThreeImageUrl = parcel.readString()
            val answerThreeText = parcel.readString()
            val answerThreeHasTextBox = if(parcel.readInt() == 0)
                null
            else
                parcel.readInt() != 0
            val textBoxTitle = parcel.readString()
            val textBoxPlaceHolderText = parcel.readString()
            val buttonText = parcel.readString()

            // Arguments are positional and must follow the constructor's declared order. Swapping
            // two String arguments would still compile but would put values into the wrong fields.
            return UserLoginCountResponsePayload(showPopup, title, answerOneImageUrl, answerOneText, answerOneHasTextBox, answerTwoImageUrl, answerTwoText, answerTwoHasTextBox, answerThreeImageUrl, answerThreeText, answerThreeHasTextBox, textBoxTitle, textBoxPlaceHolderText, buttonText)
        }

        override fun newArray(size: Int): Array<UserLoginCountResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
