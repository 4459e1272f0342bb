/*
 * Holds a label text and a list of campaigns parsed by Gson, and moves them through an Android
 * Parcel. campaigns is declared non-null with an empty default, so the parcel layout has no
 * presence flag: it is the label string, the campaign count, and then each campaign's own parcel
 * data. createFromParcel reads back in that same order, and equals and hashCode cover both fields.
 */
package com.cyrizo.a101.app.ui.profile.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UsedCampaigns(
    @field:SerializedName("usedCampaignLabelText")
    val usedCampaignLabelText: String? = null,
    @field:SerializedName("campaigns")
    val campaigns: ArrayList<Campaigns> = arrayListOf(),
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usedCampaignLabelText)
        // The count is written without a null flag because campaigns is non-null; an empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(campaigns.size)
        for (campaign in campaigns) {
            campaign.writeToParcel(parcel, flags)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsedCampaigns) return false
        if (usedCampaignLabelText != other.usedCampaignLabelText) return false
        if (campaigns != other.campaigns) return false

        return true
    }

    override fun hashCode(): Int {
        var result = usedCampaignLabelText?.hashCode() ?: 0
        // campaigns is non-null, so its hash is used directly with no 0 fallback, while a null
        // label still contributes 0.
        result = 31 * result + campaigns.hashCode()
        return result
    }

    override fun toString(): String {
        return "UsedCampaigns(usedCampaignLabelText=$usedCampaignLabelText, campaigns=$campaigns)"
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsedCampaigns> {
        override fun createFromParcel(parcel: Parcel): UsedCampaigns {
            val usedCampaignLabelText = parcel.readString()
            // The size must be read right after the label and before any campaign, so that the
            // campaign reads start at the right parcel position.
            val size = parcel.readInt()
            val campaigns = ArrayList<Campaigns>(size)
            repeat(size) { campaigns.add(Campaigns.CREATOR.createFromParcel(parcel)) }
            return UsedCampaigns(usedCampaignLabelText, campaigns)
        }

        override fun newArray(size: Int): Array<UsedCampaigns?> {
            return arrayOfNulls(size)
        }
    }
}
