/*
 * Declares a one-method contract, init, which implementers run with the Android Application
 * instance.
 */
package com.cyrizo.a101.app.initializers

import android.app.Application

interface AppInitializer {
    fun init(application: Application)
}
