/*
 * Maps one Gson setting entry, a nullable string key with a boolean value, and can be passed in a
 * Bundle as a Parcelable.
 */
package com.cyrizo.a101.app.ui.splash.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingItem(

	@SerializedName("key")
	val key: String? = null,

	@SerializedName("value")
	val value: Boolean
) : Parcelable
