/*
 * Two no-argument callbacks, one for each way the location error resolves.
 */
package com.cyrizo.a101.app.ui.markets.activity

/** Told by the location error screen when the missing permission was granted or GPS was turned on. */
interface OnPermissionErrorClick {
    fun onPermissionGranted()
    fun onGpsOpened()
}
