/*
 * Google location callback for MarketActivity that hands the last location from a result to the
 * view model, removes the activity's listener so no more updates arrive, and then tells the
 * activity the location is ready.
 */
package market

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity

class FusedLocationCallback(val activity: MarketActivity) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation
        activity.marketViewModel.selectLocation(LatLng(location!!.latitude, location.longitude))
        activity.fusedLocationClient.removeLocationUpdates(activity.locationListener!!)
        activity.onLocationReady()
    }
}
