/*
 * Wraps an optional shopping history payload that Gson fills from the "payload" JSON key, and
 * passes it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must use the
 * same layout: a presence int, followed by the payload's own parcel data only when that int is 1.
 * Equality, hash and text form depend only on the payload.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

class ShoppingHistoryResponse(
    @field:SerializedName("payload")
    val payload: ShoppingHistoryResponsePayload? = null,
) : BaseResponse() {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // A null payload is written as the single int 0, so the reader knows there is no payload
        // data to parse.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingHistoryResponse) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        // A null payload hashes to 0, which matches equals treating two null payloads as equal.
        var result = payload?.hashCode() ?: 0
        return result
    }

    override fun toString(): String = "ShoppingHistoryResponse(payload=$payload)"

    companion object CREATOR : Parcelable.Creator<ShoppingHistoryResponse> {
        /**
         * Reads the flag first, and any non-zero flag starts payload parsing from the next parcel
         * position.
         */
        override fun createFromParcel(parcel: Parcel): ShoppingHistoryResponse =
            ShoppingHistoryResponse(
                if (parcel.readInt() == 0) null else ShoppingHistoryResponsePayload.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<ShoppingHistoryResponse?> = arrayOfNulls(size)
    }
}
