/*
 * Carries a member's campaign lists, the featured come-today entries and a balance, mapped from
 * JSON by Gson and moved between Android components as a Parcelable. The Parcel constructor reads,
 * in one fixed order, what writeToParcel writes: the required campaign list, three optional lists,
 * two optional single items, then balance and balanceText. readCampaignItems in the companion
 * reads each list as a count followed by that many CampaignItem records, matching the loops in
 * writeToParcel.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class OwnCampaignPayload (
    @JsonFieldName("campaigns") val campaigns: List<CampaignItem>,
    @JsonFieldName("allCampaigns") val allCampaigns: List<CampaignItem>?,
    @JsonFieldName("specialCampaigns") val specialCampaigns: List<CampaignItem>?,
    @JsonFieldName("allSpecialCampaigns") val allSpecialCampaigns: List<CampaignItem>?,
    @JsonFieldName("comeToday") var comeToday: CampaignItem?,
    @JsonFieldName("staticComeToday") var staticComeToday: StaticComeToday?,
    @JsonFieldName("balance") val balance: Int,
    @JsonFieldName("balanceText") val balanceText: String?
): Parcelable {
    // Nullable values are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
        readCampaignItems(parcel),
        if (parcel.readInt() == 0) null else readCampaignItems(parcel),
        if (parcel.readInt() == 0) null else readCampaignItems(parcel),
        if (parcel.readInt() == 0) null else readCampaignItems(parcel),
        if (parcel.readInt() == 0) null else CampaignItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) StaticComeToday.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt(),
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // campaigns is non-null, so it gets no presence marker and the constructor reads it
        // directly with readCampaignItems.
        parcel.writeInt(campaigns.size)
        for (item in campaigns) {
            item.writeToParcel(parcel, flags)
        }
        // For example, allCampaigns holding two items writes 1, then 2, then both items, while
        // null writes a single 0, which the constructor checks before it would try to read a size.
        if (allCampaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allCampaigns.size)
            for (item in allCampaigns) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (specialCampaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specialCampaigns.size)
            for (item in specialCampaigns) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (allSpecialCampaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allSpecialCampaigns.size)
            for (item in allSpecialCampaigns) {
                item.writeToParcel(parcel, flags)
            }
        }
        // comeToday is a var, so it is copied to a local val, because Kotlin cannot smart-cast a
        // mutable property to non-null after the check.
        val comeToday = this.comeToday
        if (comeToday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            comeToday.writeToParcel(parcel, flags)
        }
        val staticComeToday = this.staticComeToday
        if (staticComeToday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            staticComeToday.writeToParcel(parcel, flags)
        }
        // balance is a non-null Int and needs no marker, and balanceText goes through writeString,
        // which carries null itself, so readString restores it without one.
        parcel.writeInt(balance)
        parcel.writeString(balanceText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnCampaignPayload> {
        override fun createFromParcel(parcel: Parcel): OwnCampaignPayload {
            return OwnCampaignPayload(parcel)
        }

        override fun newArray(size: Int): Array<OwnCampaignPayload?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads a size and then that many CampaignItem records. A size of 0 yields an empty list,
         * not null, which keeps campaigns non-null after a round trip.
         */
        private fun readCampaignItems(parcel: Parcel): ArrayList<CampaignItem> {
            val size = parcel.readInt()
            val items = ArrayList<CampaignItem>(size)
            repeat(size) { items.add(CampaignItem.CREATOR.createFromParcel(parcel)) }
            return items
        }
    }
}
