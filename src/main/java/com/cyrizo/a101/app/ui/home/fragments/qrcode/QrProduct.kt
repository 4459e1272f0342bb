/*
 * Parcelable product entry parsed from JSON with eight nullable fields, of which only imageUrl can
 * be read outside the class. Parcelize generates the Parcel code, while equality, hashing and
 * toString are written by hand over every field.
 */
package com.cyrizo.a101.app.ui.home.fragments.qrcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonFieldName

@Parcelize
class QrProduct(
    @JsonFieldName("id") private val id: String?,
    @JsonFieldName("name") private val name: String?,
    @JsonFieldName("description") private val description: String?,
    @JsonFieldName("price") private val price: Double?,
    @JsonFieldName("imageUrl") val imageUrl: String?,
    @JsonFieldName("smallImageUrl") private val smallImageUrl: String?,
    @JsonFieldName("headerBadge") private val headerBadge: String?,
    @JsonFieldName("isActive") private val isActive: Boolean?,
) : Parcelable {
    /**
     * Two products are equal only when all eight fields match, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrProduct) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (imageUrl != other.imageUrl) return false
        if (smallImageUrl != other.smallImageUrl) return false
        if (headerBadge != other.headerBadge) return false
        if (isActive != other.isActive) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as result = 31 * result + hash, with null counting as 0. For
        // example, a product whose fields are all null except isActive = true hashes to 1231, the
        // Boolean hash of true, because every earlier step stays 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (smallImageUrl?.hashCode() ?: 0)
        result = 31 * result + (headerBadge?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QrProduct(id=$id, name=$name, description=$description, price=$price, imageUrl=$imageUrl, smallImageUrl=$smallImageUrl, headerBadge=$headerBadge, isActive=$isActive)"
    }

}
