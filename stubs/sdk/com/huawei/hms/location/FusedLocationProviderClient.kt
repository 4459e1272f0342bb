// Stand-in for Huawei Location Kit (not served): the device location is the one a test or the start command sets.
package com.huawei.hms.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor() {
    private val callbacks = mutableMapOf<LocationCallback, Looper>()

    val lastLocation: Task<Location?>
        get() = Tasks.forResult(LocationServices.location)

    /** Answers the set location at once, if there is one; later ones come through [LocationServices.setLocation]. */
    fun requestLocationUpdates(request: LocationRequest?, callback: LocationCallback?, looper: Looper?): Task<Void?> {
        if (callback != null) {
            synchronized(callbacks) { callbacks[callback] = looper ?: Looper.getMainLooper() }
            LocationServices.location?.let { deliver(callback, it) }
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback?): Task<Void?> {
        synchronized(callbacks) { callbacks.remove(callback) }
        return Tasks.forResult(null)
    }

    internal fun deliver(location: Location) =
        synchronized(callbacks) { callbacks.keys.toList() }.forEach { deliver(it, location) }

    private fun deliver(callback: LocationCallback, location: Location) {
        val looper = synchronized(callbacks) { callbacks[callback] } ?: return
        Handler(looper).post {
            if (synchronized(callbacks) { callback in callbacks }) callback.onLocationResult(LocationResult(listOf(location)))
        }
    }
}

object LocationServices {
    private val client = FusedLocationProviderClient()

    /** From -Dlocation=LAT,LNG on the start command, or [setLocation]. */
    var location: Location? = System.getProperty("location")?.split(",")?.let { parseLocation(it) }
        private set

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = client

    @JvmStatic
    fun setLocation(latitude: Double, longitude: Double) {
        val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() }
        location = fix
        client.deliver(fix)
    }

    private fun parseLocation(parts: List<String>): Location? {
        val lat = parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return null
        val lng = parts.getOrNull(1)?.trim()?.toDoubleOrNull() ?: return null
        return Location("fused").apply { latitude = lat; longitude = lng }
    }
}

class LocationRequest {
    var priority = PRIORITY_BALANCED_POWER_ACCURACY
    /** Updates follow the set location, not a clock, so the intervals change nothing here. */
    fun setInterval(millis: Long) = this
    fun setFastestInterval(millis: Long) = this

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

class LocationResult(val locations: List<Location>) {
    /**
     * An empty list throws here; the library's lastLocation gives null.
     */
    val lastLocation: Location get() = locations.last()
}

/** The location settings a check found; nothing reads them yet. */
class LocationSettingsStates
