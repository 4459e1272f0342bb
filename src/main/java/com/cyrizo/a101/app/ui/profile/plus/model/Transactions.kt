/*
 * Describes one savings transaction as read from JSON by Gson, with each property tied to its key
 * through @SerializedName. Every field is nullable and defaults to null, so a missing key leaves
 * it null. @Parcelize makes it Parcelable, so it can travel in a Bundle.
 */
package com.cyrizo.a101.app.ui.profile.plus.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Transactions(
    @SerializedName("transactionType")
    var transactionType: Int? = null,
    @SerializedName("transactionText")
    var transactionText: String? = null,
    @SerializedName("transactionColor")
    var transactionColor: String? = null,
    @SerializedName("transactionAmount")
    var transactionAmount: Float? = null,
    @SerializedName("transactionAmountText")
    var transactionAmountText: String? = null,
    @SerializedName("ratioToTotalSavings")
    var ratioToTotalSavings: Float? = null,
    @SerializedName("ratioToTotalSavingsText")
    var ratioToTotalSavingsText: String? = null
) : Parcelable
