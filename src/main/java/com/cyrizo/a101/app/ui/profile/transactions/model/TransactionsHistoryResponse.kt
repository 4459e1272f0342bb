/*
 * Wraps an optional transaction history payload received under the "payload" JSON key, and passes
 * it through an Android Parcel. The layout is a presence int followed, when that int is 1, by the
 * payload's own parcel data, and CREATOR reads it back the same way. Equality, hash and text form
 * depend only on the payload.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

class TransactionsHistoryResponse(
    @field:SerializedName("payload")
    val payload: TransactionsHistoryResponsePayload?,
) : BaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 alone for null keeps the reader from parsing a payload that was never written.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsHistoryResponse) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payload?.hashCode() ?: 0

        return result
    }

    override fun toString(): String {
        return "TransactionsHistoryResponse(payload=$payload)"
    }

    companion object CREATOR : Parcelable.Creator<TransactionsHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionsHistoryResponse {
            // Any non-zero flag leads to payload parsing, which reads the payload's fields from
            // the current parcel position.
            return TransactionsHistoryResponse(
                if (parcel.readInt() == 0) null else TransactionsHistoryResponsePayload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TransactionsHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
