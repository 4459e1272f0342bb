// Stand-in for Huawei Map Kit's model classes (not served): plain values.
package com.huawei.hms.maps.model

import android.graphics.Bitmap

data class LatLng(val latitude: Double, val longitude: Double)

class BitmapDescriptor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap) = BitmapDescriptor(bitmap)
}

/**
 * The library's Marker also has a title; this one keeps none.
 */
class Marker(var position: LatLng?, icon: BitmapDescriptor?) {
    var tag: Any? = null
    private var iconValue = icon
    val icon get() = iconValue

    fun setIcon(descriptor: BitmapDescriptor?) {
        iconValue = descriptor
    }
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(text: String?) = apply { title = text }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
}

data class CameraPosition(val target: LatLng?, val zoom: Float) {
    class Builder {
        private var target: LatLng? = null
        private var zoom = 0f
        fun target(latLng: LatLng?) = apply { target = latLng }
        fun zoom(value: Float) = apply { zoom = value }
        fun build() = CameraPosition(target, zoom)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
