/*
 * Wraps an optional list of StoreResponsePayload under the "payload" key. It parcels the list as a
 * presence flag, a count and then each store in turn. createFromParcel depends on that exact
 * layout to know how many stores to read.
 */
package com.cyrizo.a101.app.ui.markets.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class StoreResponse(

	@field:SerializedName("payload")
	val payload: List<StoreResponsePayload>? = null
) : BaseResponse(){
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StoreResponse> = Creator()
		class Creator : Parcelable.Creator<StoreResponse> {
			override fun createFromParcel(parcel: Parcel): StoreResponse {
				val list = if (parcel.readInt() == 0) {
					null
				} else {
					// The count sizes the list up front. An empty list is written as flag 1 and
					// size 0, and it reads back as an empty list rather than null.
					val size = parcel.readInt()
					ArrayList<StoreResponsePayload>(size).apply {
						repeat(size) { add(StoreResponsePayload.CREATOR.createFromParcel(parcel)) }
					}
				}
				return StoreResponse(list)
			}

			override fun newArray(size: Int): Array<StoreResponse?> = arrayOfNulls(size)
		}
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// 0 marks a null list; 1 is followed by the size and the items
		payload.let{
			if(it == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(it.size)
				for (store in it) {
					store.writeToParcel(out, flags)
				}
			}
		}
	}
}
