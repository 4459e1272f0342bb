/*
 * Describes one punch-card campaign entry and converts it to and from a Parcel. Its fields are ten
 * strings, three int counters, a double and a torn flag. Strings go straight through writeString
 * and readString, which carry null as null. The numeric fields put a presence int before their
 * value, and isTorn, being non-null, is a single int. The empty-string, zero and false defaults
 * apply only when the constructor is called without those arguments, and createFromParcel always
 * passes every one.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PunchCardsResponsePayload(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("campaignCode")
    val campaignCode: String? = "",
    @SerializedName("campaignName")
    val campaignName: String? = "",
    @SerializedName("iconUnicode")
    val iconUnicode: String? = "",
    @SerializedName("emojiImageUrl")
    val emojiImageUrl: String? = "",
    @SerializedName("balance")
    val balance: String? = "",
    @SerializedName("winnerTitle")
    val winnerTitle: String? = "",
    @SerializedName("winnerDescription")
    val winnerDescription: String? = "",
    @SerializedName("punchCardTitle")
    val punchCardTitle: String? = "",
    @SerializedName("punchCardDescription")
    val punchCardDescription: String? = "",
    @SerializedName("reward")
    val reward: Int? = 0,
    @SerializedName("used")
    val used: Int? = 0,
    @SerializedName("balanceValue")
    val balanceValue: Int? = 0,
    @SerializedName("needToEarn")
    val needToEarn: Double? = 0.0,
    @SerializedName("isTorn")
    val isTorn: Boolean = false
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PunchCardsResponsePayload> {
        override fun createFromParcel(parcel: Parcel): PunchCardsResponsePayload {
            // The ten readString calls fill id through punchCardDescription in declaration order.
            // Swapping any two would quietly assign text to the wrong field.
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
        // A null reward writes only 0, while a reward of 5 writes 1 then 5. The reader therefore
        // consumes one or two ints depending on the flag.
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
        // needToEarn uses writeDouble after its int flag, so the reader must call readDouble
        // rather than readInt at that position.
        if(needToEarn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(needToEarn)
        }
        // isTorn has no null case and therefore no flag. True is stored as 1 and false as 0, and
        // any nonzero value reads back as true.
        parcel.writeInt(if(isTorn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
