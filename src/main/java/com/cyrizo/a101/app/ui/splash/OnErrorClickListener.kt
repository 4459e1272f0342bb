/*
 * A single callback interface with one no-argument retry method.
 */
package com.cyrizo.a101.app.ui.splash

/** The host of the splash error screen: its "try again" button calls back here. */
interface OnErrorClickListener {
    fun onTryAgainClick()
}
