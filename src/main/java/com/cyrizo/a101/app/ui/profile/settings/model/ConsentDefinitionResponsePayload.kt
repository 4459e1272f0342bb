/*
 * Describes one consent entry and its approval state, parceled as consentType, an optional
 * approval boolean, then the definition id and approval time strings. The constructor reads the
 * fields in exactly that order, and the three-valued isApproved needs two ints in the parcel.
 */
package com.cyrizo.a101.app.ui.profile.settings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ConsentDefinitionResponsePayload(

    @JsonFieldName("consentType") val consentType: String,
    @JsonFieldName("isApproved") val isApproved: Boolean?,
    @JsonFieldName("consentDefinitionId") val consentDefinitionId: String?,
    @JsonFieldName("approvedTime") val approvedTime: String?

) : Parcelable {
    /**
     * consentType is read with !!, so a parcel holding a null string there throws
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // 0 işareti null, aksi halde ardından gelen değer okunur
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentType)
        // Null writes only 0; true writes 1 then 1, and false writes 1 then 0, which lets the
        // constructor tell a missing answer from a refusal.
        if (isApproved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isApproved) 1 else 0)
        }
        parcel.writeString(consentDefinitionId)
        parcel.writeString(approvedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsentDefinitionResponsePayload> {
            override fun createFromParcel(parcel: Parcel): ConsentDefinitionResponsePayload {
                return ConsentDefinitionResponsePayload(parcel)
            }

            override fun newArray(size: Int): Array<ConsentDefinitionResponsePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
