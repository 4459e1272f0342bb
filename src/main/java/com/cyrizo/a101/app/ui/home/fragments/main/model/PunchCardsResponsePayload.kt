package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults apply only when values are omitted at construction; the parcel path passes every field,
 * so nulls written out come back as null, not as the defaults.
 */
data class PunchCardsResponsePayload(
    @b_2("id")
    val id: String? = "",
    @b_2("campaignCode")
    val campaignCode: String? = "",
    @b_2("campaignName")
    val campaignName: String? = "",
    @b_2("iconUnicode")
    val iconUnicode: String? = "",
    @b_2("emojiImageUrl")
    val emojiImageUrl: String? = "",
    @b_2("balance")
    val balance: String? = "",
    @b_2("winnerTitle")
    val winnerTitle: String? = "",
    @b_2("winnerDescription")
    val winnerDescription: String? = "",
    @b_2("punchCardTitle")
    val punchCardTitle: String? = "",
    @b_2("punchCardDescription")
    val punchCardDescription: String? = "",
    @b_2("reward")
    val reward: Int? = 0,
    @b_2("used")
    val used: Int? = 0,
    @b_2("balanceValue")
    val balanceValue: Int? = 0,
    @b_2("needToEarn")
    val needToEarn: Double? = 0.0,
    @b_2("isTorn")
    val isTorn: Boolean = false
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PunchCardsResponsePayload> {
        override fun createFromParcel(parcel: Parcel): PunchCardsResponsePayload {
            // Ten strings first, in declaration order, then the flagged numbers, then isTorn; this
            // order must match writeToParcel.
            return PunchCardsResponsePayload(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PunchCardsResponsePayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no flag here because writeString and readString carry null themselves.
        parcel.writeString(id)
        parcel.writeString(campaignCode)
        parcel.writeString(campaignName)
        parcel.writeString(iconUnicode)
        parcel.writeString(emojiImageUrl)
        parcel.writeString(balance)
        parcel.writeString(winnerTitle)
        parcel.writeString(winnerDescription)
        parcel.writeString(punchCardTitle)
        parcel.writeString(punchCardDescription)
        if(reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reward)
        }
        if(used == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(used)
        }
        if(balanceValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balanceValue)
        }
        if(needToEarn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(needToEarn)
        }
        // Written without a presence flag because isTorn cannot be null.
        parcel.writeInt(if(isTorn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
