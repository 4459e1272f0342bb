/*
 * Streams a store lookup for the given coordinates and hands each resource state to a
 * FetchStoresObserver.
 */
package app.market

import app.ui.markets.StoresFetchOperation
import com.cyrizo.a101.app.ui.markets.viewmodel.MarketViewModel

internal suspend fun MarketViewModel.fetchStores(latitude: Double, longitude: Double) {
    StoresFetchOperation(listStoresRepository, latitude, longitude).asFlow().collect(FetchStoresObserver(this))
}
