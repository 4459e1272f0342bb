/*
 * Holds the optional title and button text of the experience response and flattens them into a
 * Parcel. writeToParcel writes title then buttonText, and the creator reads them in that same
 * order, so changing one side alone would swap the two values.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName

data class UserExperienceResponsePayload constructor(

    @JsonFieldName("title")
    val title: String? = null,
    @JsonFieldName("buttonText")
    val buttonText: String? = null
): Parcelable{
    override fun describeContents(): Int {
        // Zero declares that the flattened form carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so fields missing from the
        // JSON survive the round trip without extra flags.
        parcel.writeString(title)
        parcel.writeString(buttonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserExperienceResponsePayload> = UserExperienceResponsePayloadCreator()
    }

    class UserExperienceResponsePayloadCreator : Parcelable.Creator<UserExperienceResponsePayload> {
        override fun createFromParcel(parcel: Parcel): UserExperienceResponsePayload {

            val title = parcel.readString()
            val buttonText = parcel.readString()

            return UserExperienceResponsePayload(title, buttonText)
        }

        override fun newArray(size: Int): Array<UserExperienceResponsePayload?> {
            return arrayOfNulls(size)
        }
    }
}
