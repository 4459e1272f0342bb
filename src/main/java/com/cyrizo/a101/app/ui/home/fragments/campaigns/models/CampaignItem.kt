/*
 * Holds one campaign as decoded from JSON through Gson field names, and lets it travel between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * the CREATOR rebuilds the object by reading the same sequence back. The two sides form one
 * contract: adding, removing or reordering a field in one without the other shifts every later
 * read. Nested media entries use CampaignMedia's own parcel methods, so that class's layout is
 * part of this stream too.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * createFromParcel passes values to this constructor by position, so a new property must sit at
 * the same position in the CREATOR's argument list and in writeToParcel. The var fields can be
 * changed after decoding, for example through the event-sent accessors below. isSpecialFrequency
 * carries no annotation, so Gson maps it by its property name.
 */
data class CampaignItem(@JsonFieldName("bottomBadge") val bottomBadge: String?,
                        @JsonFieldName("headerBadge") val headerBadge: String?,
                        @JsonFieldName("category") val category: Int?,
                        @JsonFieldName("code") val code: String?,
                        @JsonFieldName("description") var description: String?,
                        @JsonFieldName("endDate") val endDate: String?,
                        @JsonFieldName("id") val id: String?,
                        @JsonFieldName("imageUrl") val imageUrl: String?,
                        @JsonFieldName("name") val name: String?,
                        @JsonFieldName("smallImageUrl") val smallImageUrl: String?,
                        @JsonFieldName("startDate") val startDate: String?,
                        @JsonFieldName("status") val status: Int?,
                        @JsonFieldName("type") val type: Int?,
                        @JsonFieldName("dynamicLink") val dynamicLink: String?,
                        @JsonFieldName("randomId") var randomId: Long?,
                        @JsonFieldName("conditionsOfParticipation") val conditionsOfParticipation: String?,
                        @JsonFieldName("useBigImage")val useBigImage: Boolean?,
                        @JsonFieldName("isAnnouncement") val isAnnouncement: Boolean?,
                        @JsonFieldName("isEventSentBefore") var isEventSentBefore: Boolean,
                        @JsonFieldName("frequencyType") var frequencyType: Boolean,
                        @JsonFieldName("usedValue") var usedValue: Boolean,
                        @JsonFieldName("needToEarn") var needToEarn: Int?,
                        @JsonFieldName("needToEarnText") var needToEarnText: String?,
                        @JsonFieldName("balanceTotalValue") var balanceTotalValue: Int?,
                        @JsonFieldName("balanceTotalValueText") var balanceTotalValueText: String?,
                        @JsonFieldName("balancePercentRemainingValue") var balancePercentRemainingValue: Int?,
                        @JsonFieldName("balancePercentRemainingValueText") var balancePercentRemainingValueText: String?,
                        @JsonFieldName("medias") var medias: ArrayList<CampaignMedia?>?,
                        var isSpecialFrequency: Boolean?) : Parcelable {
    /** The id under which the lists and the shown-campaign report name it. */
    val itemId: String get() = id.orEmpty()

    // The accessor names the home feed's Java listener uses.
    fun getIsEventSentBefore() = isEventSentBefore
    // Because the property is a var, the value set here is also what the next writeToParcel
    // carries.
    fun setIsEventSentBefore(sent: Boolean) {
        isEventSentBefore = sent
    }

    // Returns 0 because the parcel holds only strings and primitives, with no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bottomBadge)
        dest.writeString(headerBadge)
        // Example: category 5 writes 1 then 5, while a null category writes just 0. When the
        // reader's first readInt returns 0, it yields null without consuming a second int.
        if (category == null) dest.writeInt(0) else {
            dest.writeInt(1)
            category?.let { dest.writeInt(it) }
        }
        dest.writeString(code)
        dest.writeString(description)
        dest.writeString(endDate)
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(smallImageUrl)
        dest.writeString(startDate)
        if (status == null) dest.writeInt(0) else {
            dest.writeInt(1)
            status?.let { dest.writeInt(it) }
        }
        if (type == null) dest.writeInt(0) else {
            dest.writeInt(1)
            type?.let { dest.writeInt(it) }
        }
        dest.writeString(dynamicLink)
        // randomId is a Long, so after the flag it is written with writeLong and must be read back
        // with readLong, not readInt.
        if (randomId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            randomId?.let { dest.writeLong(it) }
        }
        dest.writeString(conditionsOfParticipation)
        // A nullable Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        // The reader treats any nonzero second int as true.
        if (useBigImage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            useBigImage?.let { dest.writeInt(if (it) 1 else 0) }
        }
        if (isAnnouncement == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The null check above smart-casts isAnnouncement to Boolean, so a plain let is enough
            // here.
            isAnnouncement.let {
                dest.writeInt(if (it) 1 else 0)
            }
        }

        // These three Booleans are non-null, so each is written as a bare 0 or 1 with no presence
        // flag, and the reader consumes exactly one int for each.
        dest.writeInt(if (isEventSentBefore) 1 else 0)
        dest.writeInt(if (frequencyType) 1 else 0)
        dest.writeInt(if (usedValue) 1 else 0)

        if (needToEarn == null) dest.writeInt(0) else {
            dest.writeInt(1)
            needToEarn?.let { dest.writeInt(it) }
        }
        dest.writeString(needToEarnText)

        if (balanceTotalValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            balanceTotalValue?.let { dest.writeInt(it) }
        }
        dest.writeString(balanceTotalValueText)

        if (balancePercentRemainingValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            balancePercentRemainingValue?.let { dest.writeInt(it) }
        }
        dest.writeString(balancePercentRemainingValueText)

        // Media list layout: presence flag, size, then for each entry a flag and, if present, the
        // entry's own fields. Example: [media, null] writes 1, 2, 1, videoUrl, thumbnailUrl, 0.
        if (medias == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(medias!!.size)
            for (i in 0 until medias!!.size) {
                if (medias!![i] == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    medias!![i]?.writeToParcel(dest, flags)
                }
            }
        }

        // This is the last value in the stream and the CREATOR's final argument reads it, so a new
        // field must go before it in both places or after it in both.
        if (isSpecialFrequency == null) dest.writeInt(0) else {
            dest.writeInt(1)
            isSpecialFrequency?.let {
                dest.writeInt(if (it) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignItem> = object : Parcelable.Creator<CampaignItem> {
            // Reads in exactly the order writeToParcel wrote. Each inline "if (readInt() == 0)
            // null else read...()" consumes the flag first and only then the value, which relies
            // on Kotlin evaluating arguments left to right.
            override fun createFromParcel(source: Parcel): CampaignItem {
                return CampaignItem(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    if (source.readInt() == 0) null else (source.readInt() != 0),
                    if (source.readInt() == 0) null else (source.readInt() != 0),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else (source.readInt()),
                    source.readString(),
                    if (source.readInt() == 0) null else (source.readInt()),
                    source.readString(),
                    if (source.readInt() == 0) null else (source.readInt()),
                    source.readString(),

                    if (source.readInt() == 0) null else {
                        // The size read here presizes the list and bounds the loop. A size of 0
                        // yields an empty list, which differs from the null that a leading 0 flag
                        // gives.
                        source.readInt().let {
                            val list: ArrayList<CampaignMedia?> = ArrayList(it)
                            for (i in 0 until it) {
                                // The per-entry flag mirrors the writer: 0 adds a null slot so
                                // list positions are kept, and otherwise CampaignMedia reads its
                                // two strings from the same parcel.
                                list.add(if (source.readInt() == 0) null else CampaignMedia.CREATOR.createFromParcel(source))
                            }
                            list
                        }
                    },
                    if (source.readInt() == 0) null else (source.readInt() != 0),
                    )
            }

            // The Parcelable framework calls this to create typed arrays, and every slot starts as
            // null.
            override fun newArray(size: Int): Array<CampaignItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
