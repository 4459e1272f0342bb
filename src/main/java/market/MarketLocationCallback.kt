/*
 * HMS counterpart of FusedLocationCallback that converts the last location to a Google LatLng for
 * the view model, removes the HMS callback so updates stop after this result, and signals that the
 * location is ready.
 */
package market

import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity

class MarketLocationCallback(val activity: MarketActivity) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        val location = locationResult.lastLocation
        activity.marketViewModel.selectLocation(LatLng(location.latitude, location.longitude))
        activity.fusedHmsLocationClient.removeLocationUpdates(activity.hmsLocationCallback)
        activity.onLocationReady()
    }
}
