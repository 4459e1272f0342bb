/*
 * Holds the state a shopping detail view binds to: an observable list of string pairs and a
 * product bitmap delivered through a SingleEventLiveData.
 */
package com.cyrizo.a101.app.ui.profile.transactions.viewmodel

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import base.BaseViewModel
import app.ui.SingleEventLiveData
import transactions.ShoppingHistoryRepository
import javax.inject.Inject

class ShoppingDetailViewModel @Inject constructor(
    transactionsRepository: ShoppingHistoryRepository
) : BaseViewModel() {

    var details = ObservableField<ArrayList<Pair<String, String>>>()
    var productImage = SingleEventLiveData<Bitmap>()

}
