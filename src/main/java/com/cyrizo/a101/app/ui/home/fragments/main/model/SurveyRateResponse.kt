/*
 * Carries a survey-rating result whose payload is required. Because of that, the parcel holds no
 * presence flag and consists only of the payload's own fields, which writeToParcel writes and
 * createFromParcel reads back directly.
 */
package com.cyrizo.a101.app.ui.home.fragments.main.model

import android.os.Parcel
import android.os.Parcelable
import com.cyrizo.a101.app.data.service.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class SurveyRateResponse(
    @SerializedName("payload")
    val payload: SurveyRateResponsePayload
): BaseResponse() {
    companion object CREATOR: Parcelable.Creator<SurveyRateResponse> {
        override fun createFromParcel(parcel: Parcel): SurveyRateResponse {
            // Reading begins at the payload's first field because writeToParcel adds nothing
            // before it.
            return SurveyRateResponse(SurveyRateResponsePayload.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SurveyRateResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payload.writeToParcel(parcel, flags)
    }
}
