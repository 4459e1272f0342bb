/*
 * Top level of the settings reply, extending BaseResponse: a nullable list of payloads under
 * "payload", parceled through kotlinx.parcelize.
 */
package com.cyrizo.a101.app.ui.splash.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyrizo.a101.app.data.service.model.BaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsResponse(
	@SerializedName("payload")
	val payload: ArrayList<SettingsResponsePayload>?
) : BaseResponse(), Parcelable
