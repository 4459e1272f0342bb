/*
 * Holds a code and a remaining-seconds count, filled by Gson from the "code" and
 * "remainingSeconds" keys, and moves them through a Parcel. writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.cyrizo.a101.app.ui.home.fragments.qrcode.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrCodePayload(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("remainingSeconds")
	val remainingSeconds: Long? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<QrCodePayload> = Creator()
		class Creator : Parcelable.Creator<QrCodePayload> {
			// Reads in write order: the string first, then the flag int, and the long only when
			// the flag is nonzero.
			override fun createFromParcel(parcel: Parcel): QrCodePayload =
				QrCodePayload(
					parcel.readString(),
					if(parcel.readInt() == 0) null else parcel.readLong()
				)

			override fun newArray(size: Int): Array<QrCodePayload?> = arrayOfNulls(size)
		}
	}
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(code)
		// 0 marks a null value, 1 a present one
		remainingSeconds.let {
			if(it == null){
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeLong(it)
			}
		}
	}
}
