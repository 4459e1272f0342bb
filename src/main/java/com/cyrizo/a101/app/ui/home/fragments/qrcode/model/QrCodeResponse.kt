/*
 * Wraps an optional QrCodePayload found under the "payload" key of a BaseResponse. It parcels the
 * payload by writing a presence flag, then letting the payload write its own fields.
 */
package com.cyrizo.a101.app.ui.home.fragments.qrcode.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class QrCodeResponse(

	@field:SerializedName("payload")
	val payload: QrCodePayload? = null
) : BaseResponse(){
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<QrCodeResponse> = Creator()
		class Creator : Parcelable.Creator<QrCodeResponse> {
			override fun createFromParcel(parcel: Parcel): QrCodeResponse =
				QrCodeResponse(if (parcel.readInt() == 0) null else QrCodePayload.CREATOR.createFromParcel(parcel))

			override fun newArray(size: Int): Array<QrCodeResponse?> = arrayOfNulls(size)
		}
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// 0 marks a null value, 1 a present one
		payload.let{
			if(it == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				it.writeToParcel(out, flags)
			}
		}
	}
}
