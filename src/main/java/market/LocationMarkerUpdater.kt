/*
 * Moves the active map's camera to a position and drops a current-location marker there, choosing
 * Google Maps or HMS by the activity's useGoogleMaps flag. The value is cast to a Google LatLng,
 * and for HMS its latitude and longitude are copied into an HMS LatLng. When the chosen map object
 * is still null, nothing happens, so the camera move and the marker happen together or not at all.
 */
package market

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.huawei.hms.maps.CameraUpdateFactory
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity

class LocationMarkerUpdater(val activity: MarketActivity) : (Any?) -> Unit {
    override fun invoke(latLng: Any?) {
        fun createMarker(latLng: LatLng) {
            val packageName = activity.packageName
            val resources = activity.resources
            // The drawable is found by name through getIdentifier, which returns 0 when this
            // package has no drawable of that name.
            val resourceId = resources.getIdentifier("current_location_marker", "drawable", packageName)
            val decodeResource = BitmapFactory.decodeResource(resources, resourceId)
            // The icon is scaled to a fixed 110 x 110 pixels whatever the screen density, with
            // filtering off.
            val bitmap = Bitmap.createScaledBitmap(decodeResource, 110, 110, false)
            if (activity.useGoogleMaps) {
                val bitMapDescriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)
                val marker = activity.googleMap?.addMarker(
                    MarkerOptions()
                        .position(LatLng(latLng.latitude, latLng.longitude))
                        .icon(bitMapDescriptor)
                )
                // The MyLocation tag sets this marker apart from store markers, which
                // StoreMarkersCallback tags with their store id.
                marker?.tag = "MyLocation"
            } else {
                val bitMapDescriptor = com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)
                val marker = activity.huaweiMap
                    ?.addMarker(
                        com.huawei.hms.maps.model.MarkerOptions()
                            .position(
                                com.huawei.hms.maps.model.LatLng(
                                    latLng.latitude,
                                    latLng.longitude
                                )
                            )
                            .icon(bitMapDescriptor)
                    )
                marker?.tag = "MyLocation"
            }
        }

        val marketActivity = activity
        // Any value that is not a LatLng makes this cast throw; after it Kotlin treats latLng as a
        // LatLng for the rest of the method.
        latLng as LatLng
        // Both branches zoom to the view model's defaultZoom, so either map opens at the same zoom
        // level.
        if (marketActivity.useGoogleMaps && marketActivity.googleMap != null) {
            marketActivity.googleMap?.moveCamera(
                com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(
                        latLng,
                        marketActivity.marketViewModel.defaultZoom
                    )
                )
            )
            createMarker(latLng)
        } else if (!activity.useGoogleMaps && activity.huaweiMap != null) {
            activity.huaweiMap
                ?.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        com.huawei.hms.maps.model.CameraPosition
                            .builder()
                            .target(com.huawei.hms.maps.model.LatLng(latLng.latitude, latLng.longitude))
                            .zoom(activity.marketViewModel.defaultZoom)
                            .build()
                    )
                )
            createMarker(latLng)
        }
    }
}
