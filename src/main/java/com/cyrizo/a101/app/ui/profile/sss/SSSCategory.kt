/*
 * Lists the FAQ categories; Gson maps each SerializedName JSON name to its constant.
 */
package com.cyrizo.a101.app.ui.profile.sss

import com.google.gson.annotations.SerializedName

enum class SSSCategory {

    @SerializedName("Membership")
    MEMBERSHIP,

    @SerializedName("BalanceAndEarnings")
    EARNINGS,

    @SerializedName("Campaigns")
    CAMPAIGNS,

    @SerializedName("ShoppingAndReturns")
    SHOPPING,

    @SerializedName("General")
    GENERAL

}
