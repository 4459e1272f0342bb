/*
 * Parcelable Gson model of the update-check payload: store URLs and deep links for the Android and
 * Huawei stores, external URLs and a button text for a closed version, and a continue-button flag.
 * visibleContinueButton defaults to null, and every field is a var, so it can be changed after
 * parsing.
 */
package com.cyrizo.a101.app.ui.common.components.updates.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckUpdateResponsePayload(
    @JsonFieldName("androidStoreUrl")
    var androidStoreUrl: String,
    @JsonFieldName("androidStoreDeepLink")
    var androidStoreDeepLink: String?,
    @JsonFieldName("huaweiStoreDeepLink")
    var huaweiStoreDeepLink: String?,
    @JsonFieldName("huaweiStoreUrl")
    var huaweiStoreUrl: String?,
    @JsonFieldName("closedVersionExternalUrlForAndroid")
    var closedVersionExternalUrlForAndroid: String?,
    @JsonFieldName("closedVersionExternalUrlForHuawei")
    var closedVersionExternalUrlForHuawei: String?,
    @JsonFieldName("closedVersionButtonText")
    var closedVersionButtonText: String?,
    @JsonFieldName("visibleContinueButton")
    var visibleContinueButton: Boolean? = null,
): Parcelable
