/*
 * Describes a static come-today banner with optional flags, title and image URL. It parcels these
 * field by field in the order isShowStatic, title, staticImageUrl, isTouchable, and the Parcel
 * constructor reads them back in the same order.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class StaticComeToday (
    @JsonFieldName("isShowStatic") val isShowStatic: Boolean?,
    @JsonFieldName("title") val title: String?,
    @JsonFieldName("staticImageUrl") var staticImageUrl: String?,
    @JsonFieldName("isTouchable") val isTouchable: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Boolean takes two ints: a presence marker, then the value. For example,
        // false writes 1 then 0, and null writes only 0. The constructor reads the second int only
        // when the first is nonzero.
        if (isShowStatic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShowStatic) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(staticImageUrl)
        if (isTouchable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTouchable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticComeToday> {
        override fun createFromParcel(parcel: Parcel): StaticComeToday {
            return StaticComeToday(parcel)
        }

        override fun newArray(size: Int): Array<StaticComeToday?> {
            return arrayOfNulls(size)
        }
    }

}
