/*
 * Holds the version-check flag and store links, and flattens them to a Parcel in a fixed order:
 * isUpdate as an int, then the four strings. The private constructor reads them in that same
 * order, so adding, removing or reordering a field needs matching edits on both sides.
 */
package com.cyrizo.a101.app.ui.profile.settings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Versiyon kontrolü payload'u
 */
data class CheckUpdateForSettingsResponsePayload(

    @JsonFieldName("isUpdate") val isUpdate: Boolean,
    @JsonFieldName("androidStoreUrl") val androidStoreUrl: String,
    @JsonFieldName("androidStoreDeepLink") val androidStoreDeepLink: String?,
    @JsonFieldName("huaweiStoreDeepLink") val huaweiStoreDeepLink: String?,
    @JsonFieldName("huaweiStoreUrl") val huaweiStoreUrl: String?

) : Parcelable {
    /**
     * androidStoreUrl is non-null, so a null string in this slot makes the !! throw
     * NullPointerException; the three other links may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isUpdate) 1 else 0)
        parcel.writeString(androidStoreUrl)
        parcel.writeString(androidStoreDeepLink)
        parcel.writeString(huaweiStoreDeepLink)
        parcel.writeString(huaweiStoreUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckUpdateForSettingsResponsePayload> {
            override fun createFromParcel(parcel: Parcel): CheckUpdateForSettingsResponsePayload {
                return CheckUpdateForSettingsResponsePayload(parcel)
            }

            override fun newArray(size: Int): Array<CheckUpdateForSettingsResponsePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
