/*
 * A response model that wraps one FaqItem payload, read by Gson from the "payload" key. Its
 * Parcelable code writes only the payload and reads it back through FaqItem's creator. The write
 * and read sides must stay in the same order and content.
 */
package com.cyrizo.a101.app.ui.profile.balance

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.cyrizo.a101.app.ui.profile.sss.FaqItem
import com.google.gson.annotations.SerializedName

data class BalanceFaqResponse(
    @field:SerializedName("payload") var payload: FaqItem,
) : BaseResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the payload is written; nothing else from this object goes into the parcel.
        payload.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<BalanceFaqResponse> {

        override fun createFromParcel(parcel: Parcel): BalanceFaqResponse {
            // Reads back exactly what writeToParcel wrote, by delegating to FaqItem's creator.
            return BalanceFaqResponse(
                payload = FaqItem.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BalanceFaqResponse?> {
            return arrayOfNulls(size)
        }
    }
}
