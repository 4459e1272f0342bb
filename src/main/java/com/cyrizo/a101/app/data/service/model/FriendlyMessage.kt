/*
 * Parcelable message model. writeToParcel writes the six fields as typed values in constructor
 * order, and CREATOR reads them back in the same order, so the two lists must change together.
 */
package com.cyrizo.a101.app.data.service.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The message a response carries for the user; screens also build one for their own dialogs.
 */
data class FriendlyMessage(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("isShow") val isShow: Boolean?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("buttonPositive") val buttonPositive: String?,
    @SerializedName("buttonNegative") val buttonNegative: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records each value's type along with it, so nulls and the Boolean survive the
        // round trip.
        listOf(title, message, isShow, iconUrl, buttonPositive, buttonNegative).forEach(parcel::writeValue)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FriendlyMessage> {
        override fun createFromParcel(parcel: Parcel): FriendlyMessage {
            // Six reads with this class's loader, one for each value written above.
            val v = List(6) { parcel.readValue(FriendlyMessage::class.java.classLoader) }
            return FriendlyMessage(v[0] as String?, v[1] as String?, v[2] as Boolean?, v[3] as String?, v[4] as String?, v[5] as String?)
        }

        override fun newArray(size: Int) = arrayOfNulls<FriendlyMessage>(size)
    }
}
