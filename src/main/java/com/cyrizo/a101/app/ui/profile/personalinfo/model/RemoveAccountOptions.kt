/*
 * One deletion reason option: Gson fills the text, text box flag, id and delete flag from JSON,
 * isSelected defaults to false, and each field goes through a parcel in a fixed order that
 * createFromParcel must read back exactly.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class RemoveAccountOptions(
    @JsonFieldName("optionText")
    var optionText: String? = null,
    @JsonFieldName("hasTextBox")
    var hasTextBox: Boolean? = null,
    var isSelected: Boolean? = false
) : Parcelable {
    /** The reason's id and delete flag, when the server sends them; the delete screens pass them on. */
    @JsonFieldName("id")
    var id: String? = null
    @JsonFieldName("isDelete")
    var isDelete: Boolean? = null

    companion object CREATOR : Parcelable.Creator<RemoveAccountOptions> {
        override fun createFromParcel(parcel: Parcel): RemoveAccountOptions {
            // Kotlin evaluates these arguments left to right, so the text, text box flag and
            // selection flag are read in the order writeToParcel wrote them.
            return RemoveAccountOptions(
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
                , if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            ).apply {
                // id and isDelete sit outside the primary constructor, so they are read after
                // construction and are left out of equals, hashCode, copy and toString.
                id = parcel.readString()
                isDelete = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<RemoveAccountOptions?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    /**
     * For example, hasTextBox = true and isSelected = null write the text, then 1, 1, 0, then the id and delete flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.optionText)
        if (this.hasTextBox != null) {
            out.writeInt(1)
            // Each nullable Boolean takes one int when null and two when set.
            out.writeInt(if (this.hasTextBox!!) 1 else 0)
        } else out.writeInt(0)

        if (this.isSelected != null) {
            out.writeInt(1)

            out.writeInt(if (this.isSelected!!) 1 else 0)

        } else out.writeInt(0)

        out.writeString(this.id)
        if (this.isDelete != null) {
            out.writeInt(1)
            out.writeInt(if (this.isDelete!!) 1 else 0)
        } else out.writeInt(0)
    }
}
