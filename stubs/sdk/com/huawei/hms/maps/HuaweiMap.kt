// Stand-in for Huawei Map Kit (not served): a map that keeps the markers, camera and listeners the code gives it and draws nothing.
package com.huawei.hms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

class HuaweiMap {
    val markers = mutableListOf<Marker>()
    var cameraPosition: CameraPosition? = null
        private set
    /**
     * These listeners are only stored, and nothing here calls them. The library's map calls them
     * on taps and camera moves, so a test has to invoke them itself.
     */
    var mapClickListener: OnMapClickListener? = null
        private set
    var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
        private set
    var markerClickListener: OnMarkerClickListener? = null
        private set

    /**
     * Only the position and icon reach the marker; the title in the options is dropped.
     */
    fun addMarker(options: MarkerOptions): Marker =
        Marker(options.position, options.icon).also { markers.add(it) }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position
    }

    /** There is no animation to watch: the camera is moved and the callback told it finished. */
    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) {
        moveCamera(update)
        callback?.onFinish()
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        cameraMoveStartedListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    interface OnMapClickListener { fun onMapClick(latLng: LatLng) }
    interface OnCameraMoveStartedListener { fun onCameraMoveStarted(reason: Int) }
    interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: HuaweiMap)
}

class CameraUpdate(val position: CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate(position)
}

object MapsInitializer {
    var initialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }
}

/** An empty view that holds one map and hands it over once created. */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var map: HuaweiMap? = null

    fun onCreate(savedState: Bundle?) {
        map = HuaweiMap()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { map?.let(callback::onMapReady) }
    }

    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onSaveInstanceState(outState: Bundle) {}
    fun onDestroy() {}
}
