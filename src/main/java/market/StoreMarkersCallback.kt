/*
 * Observer that places one marker per store in a response, on Google Maps or HMS depending on the
 * activity's useGoogleMaps flag. Each marker is titled with the store name, tagged with the store
 * id as text, and added to the activity's matching marker list. The payload is logged before any
 * marker is made.
 */
package market

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import com.cyrizo.a101.app.ui.markets.model.StoreResponse
import logging.Logger

class StoreMarkersCallback(val activity: MarketActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val response = value as StoreResponse
        Logger.log(response.payload.toString())
        response.let {
            it.payload?.forEach {
                if (activity.useGoogleMaps) {
                    // When the Google map is not ready, this store is skipped and the loop moves
                    // on to the next one.
                    val map = activity.googleMap ?: return@forEach
                    val bitmap = activity.createGoogleMarkerIcon()

                    val marker = map.addMarker(
                        MarkerOptions()
                            .position(
                                LatLng(
                                    it.latitude ?: 0.0,
                                    it.longitude ?: 0.0
                                )
                            )
                            .title("${it.name}")
                            .icon(bitmap)
                    )
                    marker?.tag = "${it.id}"
                    activity.markers.add(marker)
                } else {
                    val bitmap = activity.createHmsMarkerIcon()
                    val marker = activity.huaweiMap!!.addMarker(
                        com.huawei.hms.maps.model.MarkerOptions()
                            .position(com.huawei.hms.maps.model.LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0))
                            .title("${it.name}")
                            .icon(bitmap)
                    )

                    marker?.tag = "${it.id}"
                    activity.hmsMarkers.add(marker)
                }
            }
        }
    }
}
