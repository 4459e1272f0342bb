/*
 * Wraps a list of Story objects as a BaseResponse and parcels it as a count followed by each Story
 * in Java serialized form, which the Parcel constructor reads back in the same order.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.models

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName as JsonFieldName
import app.story.model.Story

data class StoryListResponse(
    @JsonFieldName("payload") val payload: ArrayList<Story>
) : BaseResponse() {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<Any?>(size).apply {
                // Elements are read as untyped objects and the whole list is cast to
                // ArrayList<Story>. The cast is unchecked, so each element's type is checked only
                // when it is used as a Story.
                repeat(size) { add(parcel.readSerializable()) }
            } as ArrayList<Story>
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(payload.size)
        for (item in payload) {
            parcel.writeSerializable(item)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryListResponse> {
        override fun createFromParcel(parcel: Parcel): StoryListResponse {
            return StoryListResponse(parcel)
        }

        override fun newArray(size: Int): Array<StoryListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
