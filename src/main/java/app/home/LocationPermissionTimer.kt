/*
 * Once started by its owner, waits five seconds and then requests fine and coarse location unless
 * both are already granted. The once-a-second ticks do nothing.
 */
package app.home

import android.Manifest
import android.os.CountDownTimer
import pub.devrel.easypermissions.EasyPermissions

class LocationPermissionTimer(private val fragment: HomeFragment) : CountDownTimer(5000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // no-op
    }

    override fun onFinish() {
        // The check runs before requireContext, because requireContext throws once the fragment is
        // detached.
        if (!fragment.isAdded) return
        if (!EasyPermissions.hasPermissions(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            if (fragment.isAdded) {
                // 124 is the request code that comes back with the permission result.
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    124
                )
            }
        }
    }
}
