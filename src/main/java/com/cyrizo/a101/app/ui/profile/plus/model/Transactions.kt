package com.cyrizo.a101.app.ui.profile.plus.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Parcelable so a transaction can be passed between screens in a Bundle; every field is nullable
 * because the response may omit any of them.
 */
@Parcelize
data class Transactions(
    @b_2("transactionType")
    var transactionType: Int? = null,
    @b_2("transactionText")
    var transactionText: String? = null,
    @b_2("transactionColor")
    var transactionColor: String? = null,
    @b_2("transactionAmount")
    var transactionAmount: Float? = null,
    @b_2("transactionAmountText")
    var transactionAmountText: String? = null,
    @b_2("ratioToTotalSavings")
    var ratioToTotalSavings: Float? = null,
    @b_2("ratioToTotalSavingsText")
    var ratioToTotalSavingsText: String? = null
) : Parcelable
