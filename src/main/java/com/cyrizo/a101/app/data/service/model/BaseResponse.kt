/*
 * Wraps a server reply's status string and optional friendly message, filled by Gson from the
 * "processStatus" and "friendlyMessage" keys, and lets it pass through Android Parcels. Each
 * status property compares the status against one exact string, so apart from the two
 * access-denied properties, at most one of them is true for a given reply. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: status string, then a 0/1 presence marker,
 * then the message's own fields only when the marker is 1.
 */
package com.cyrizo.a101.app.data.service.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class BaseResponse(
        @field:SerializedName("processStatus") val processStatus: String = "ERROR",
        @field:SerializedName("friendlyMessage") var friendlyMessage: FriendlyMessage? = null
) : Parcelable {

    /**
     * The comparison is case-sensitive, so a status of "success" makes this false.
     */
    val isSuccess: Boolean get() = processStatus == "Success"
    val isMajorUpdate: Boolean get() = processStatus == "MajorUpdate"
    val isMinorUpdate: Boolean get() = processStatus == "MinorUpdate"
    val isAccessDenied: Boolean get() = processStatus == "AccessDenied"
    val accessDenied: Boolean get() = processStatus == "AccessDenied"
    val isInternalServerError: Boolean get() = processStatus == "InternalServerError"
    val isUnAuthorized: Boolean get() = processStatus == "Unauthorized"
    val isError: Boolean get() = processStatus == "Error"
    val isUndefined: Boolean get() = processStatus == "Undefined"
    val isBadRequest: Boolean get() = processStatus == "BadRequest"
    val isNotFound: Boolean get() = processStatus == "NotFound"
    val forbidden: Boolean get() = processStatus == "Forbidden"
    val isUserNotFound: Boolean get() = processStatus == "UserNotFound"
    val isWrongAnswer: Boolean get() = processStatus == "WrongAnswer"
    val isCheckContract: Boolean get() = processStatus == "CheckContract"
    val isRemovedAccountAlreadyExistException: Boolean get() = processStatus == "RemovedAccountAlreadyExistException"
    val isNotUseProphet: Boolean get() = processStatus == "NotUseProphet"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processStatus)
        // The 0 or 1 marker tells the reader whether FriendlyMessage data follows, since a null
        // cannot be written as an object here.
        friendlyMessage.let { notNull ->
            if (notNull == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                notNull.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            return BaseResponse(
                    parcel.readString()!!,
                    parcel.readInt().let { notNull ->
                        if (notNull == 0) null
                        else FriendlyMessage.CREATOR.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
