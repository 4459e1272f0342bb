/*
 * Holds the map state for the store screen: a default camera position, two zoom levels, and
 * LiveData for stores, error text and the picked location. Picking a location starts a store fetch
 * in the ViewModel's coroutine scope and publishes the new point right away.
 */
package com.cyrizo.a101.app.ui.markets.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import com.cyrizo.a101.app.ui.markets.model.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.markets.StoreRepository
import app.market.fetchStores

class MarketViewModel @Inject constructor(
    val listStoresRepository: StoreRepository
) : BaseViewModel() {

    val defaultZoom = 16f
    val nearbyZoom = 5f
    val defaultLocation = LatLng(39.1667, 35.6667)

    val stores: MutableLiveData<StoreResponse> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    var selectedLocation: MutableLiveData<LatLng> = MutableLiveData()

    fun selectLocation(latLng: LatLng) {
        val latitude = latLng.latitude
        val longitude = latLng.longitude
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared. The launch does not block, so the location below is posted before the fetch
        // finishes.
        viewModelScope.launch {
            fetchStores(latitude, longitude)
        }
        // postValue can be called from any thread, but observers only see the value on a later
        // main-thread pass.
        selectedLocation.postValue(latLng)
    }
}
