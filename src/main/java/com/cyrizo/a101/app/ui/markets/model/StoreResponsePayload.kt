/*
 * Describes one store, with its identifiers, type, coordinates, city, address and opening hours,
 * as filled by Gson, and copies it through a Parcel. The strings are written in declaration order,
 * with the two coordinates placed among them. Each coordinate is preceded by a presence flag.
 * createFromParcel reads the same sequence, so adding or reordering a field means changing both
 * methods together.
 */
package com.cyrizo.a101.app.ui.markets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreResponsePayload(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("storeType")
	val storeType: String? = null,

	@field:SerializedName("latitude")
	val latitude: Double? = null,

	@field:SerializedName("longitude")
	val longitude: Double? = null,

	@field:SerializedName("cityName")
	val cityName: String? = null,

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("storeOpenCloseHour")
	val storeOpenCloseHour: String? = null
) : Parcelable{
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StoreResponsePayload> = Creator()
		class Creator : Parcelable.Creator<StoreResponsePayload> {
			// Arguments are evaluated left to right, which matches the write order: four strings,
			// the latitude flag and value, the longitude flag and value, then three strings.
			override fun createFromParcel(parcel: Parcel): StoreResponsePayload = StoreResponsePayload(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if(parcel.readInt() == 0) null else parcel.readDouble(),
				if(parcel.readInt() == 0) null else parcel.readDouble(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)

			override fun newArray(size: Int): Array<StoreResponsePayload?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(name)
		out.writeString(code)
		out.writeString(storeType)
		// 0 marks a null value, 1 a present one
		latitude.let {
			if(it == null){
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(it)
			}
		}
		// Longitude has its own flag, so a store with a latitude but no longitude writes 1, the
		// double, then 0.
		longitude.let {
			if(it == null){
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(it)
			}
		}
		out.writeString(cityName)
		out.writeString(address)
		out.writeString(storeOpenCloseHour)
	}
}
