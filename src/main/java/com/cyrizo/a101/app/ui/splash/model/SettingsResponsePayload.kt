/*
 * One entry of the settings reply's payload list, holding a nullable list of SettingItem under
 * "settingItems". The nesting runs from SettingsResponse to this payload, then to each key and
 * value.
 */
package com.cyrizo.a101.app.ui.splash.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsResponsePayload(

	@SerializedName("settingItems")
	val settingItems: ArrayList<SettingItem>?
) : Parcelable
