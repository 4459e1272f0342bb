/*
 * Wraps the nullable list of QR products under the JSON key items; equality delegates to the
 * list's own equals, which compares QrProduct entries one by one in order, and a null list hashes
 * to 0.
 */
package com.cyrizo.a101.app.ui.home.fragments.qrcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonFieldName

@Parcelize
class QrProductsPayload(
    @JsonFieldName("items") val items: List<QrProduct>?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrProductsPayload) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "QrProductsPayload(items=$items)"
    }

}
