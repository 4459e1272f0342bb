/*
 * Response model holding the QR products payload under the JSON key payload; Parcelize builds its
 * Parcel code from the constructor, and equality and hash use payload only, without calling the
 * BaseResponse versions.
 */
package com.cyrizo.a101.app.ui.home.fragments.qrcode

import com.cyrizo.a101.app.data.service.model.BaseResponse
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonFieldName

@Parcelize
class QrProductsResponse(
    @JsonFieldName("payload") val payload: QrProductsPayload?
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrProductsResponse) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "QrProductsResponse(payload=$payload)"
    }

}
